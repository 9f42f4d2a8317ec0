package com.miretia.toyota.citydriver.official.ui.inbox

/**
 * Type codes are sparse, with no entries for 8, 11–16 and others. Resolve a code by matching the
 * type field, never by ordinal. Entries may go unreferenced in code, so unused warnings are
 * suppressed.
 */
@Suppress("unused")
enum class PushType(val type: Int) {
    PushTypeRegularCare(0),     //定保提醒
    PushTypeInsurance(1),      //保險提醒
    PushTypeThanks(2),         //節日GIFT
    PushTypeMotorOilCoupon(3), //全省機油卷
    PushTypeHighBounsGive100(4),  //最新好康發送100 點給用戶
    PushTypeHighBounsExpire(5),  //最新好康直接提醒到期
    PushTypeWaitRepaiir(6),      //維修廠自己提醒
    PushTypeHighBounsIntoFactory(7), //最新好康進廠維修
    CSSurveyFactory(9),          //客服進廠滿意度問卷
    RemoteCenterReport(10),      //遠端中心進廠回報
    PushTypeCenterCare(17),      //遠端中心主動關懷
    CarOwnerQuestionnaireSurvey(18),   //車主問問看
    TboxPushMessage(19),         //自定義推播訊息 TBOX
    GetCarWheExitFactory(20),    //您的愛車離開停修期
    ExclusiveMember(21),         //尊榮會員紅利即期
    GetPoints(24),               //登錄加碼送點
    PushTypeCarAdd(26),          //新增車輛提醒
    PushTypeCarWash(27),         //愛車美容專案提醒
    PushTypeReservation(28),     //DLR/新車建檔 預約進廠
    NewCarGift(29),              //新車建檔 假滿意度問卷 & 抽獎
    PushTypeAd(39),              //廣告推播 M
    PushTypeSheetPaint(45),      //延壽補漆
    NewCarQuestionnaire(50),     //【新車出廠一次性】新車出廠滿意度
    MaintenancePlant(55),        //儀表板保養及指示燈 異動
}
