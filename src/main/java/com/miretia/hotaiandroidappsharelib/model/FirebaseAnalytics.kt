/*
 * Holds fixed sets of identifiers as enum constants nested under FirebaseAnalytics.EventName, one
 * enum per group such as Register, Home, Parking, Pay and ChargingStation. Neither
 * FirebaseAnalytics nor EventName declares a field or method, so both serve only as namespaces,
 * and callers write paths like FirebaseAnalytics.EventName.Home.Home_Pay_Btn. No enum declares
 * properties, so each constant's only data is its name and ordinal. Renaming a constant changes
 * the string its name returns, and inserting or moving one shifts the ordinals and values() order
 * of those after it.
 */
package com.miretia.hotaiandroidappsharelib.model

class FirebaseAnalytics {

    /**
     * EventName is a nested, not inner, class, so its enums are reached without any instance of
     * FirebaseAnalytics or EventName.
     */
    class EventName {

        //Member
        enum class Register {
            /**
             * Enum.valueOf is case-sensitive, so a string lookup must copy each name exactly; the
             * last constant here uses SignUP while the others use SignUp.
             */
            OneID_SignUp_VerifyNum_Btn, //註冊驗證碼按鈕
            OneID_SignUp_Next_Btn, //註冊下一步按鈕
            OneID_SignUp_Password_Next_Btn, //註冊設定密碼下一步按鈕
            OneID_SignUp_FinishSignUp_Btn, //註冊最後完成按鈕
            OneID_SignUp_StartUsing_Btn, //註冊開啟續車旅程按鈕
            OneID_SignUP_GotoWeb_Btn, //註冊前往 web 按鈕
        }

        enum class Login {
            OneID_LogIn_LogIn_Btn, // 登入按鈕
            OneID_LogIn_SignUp_Btn, // 登入立即註冊按鈕
            OneID_LogIn_Forget_Password_Btn, // 登入忘記密碼
        }

        enum class ForgetPw {
            OneID_ForgetPW_Btn, // 忘記密碼驗證碼按鈕
            OneID_ForgetPW_AssMem_OTP_Btn, // 副帳號忘記密碼下個步驟
            OneID_ForgetPW_Member_OTP_Btn, // 忘記密碼下個步驟
            OneID_ForgetPW_Member_Next1_Btn, // 忘記密碼下一步
            OneID_ForgetPW_SetPW_Btn,
        }

        /**
         * Terms constants lack the OneID_ prefix shared by the Register, Login and ForgetPw
         * constants, so a search by that prefix does not find them.
         */
        enum class Terms {
            Update_Agree_Btn, // 使用條款同意的按鈕
            Update_Disagree_Btn, // 使用條款取消的按鈕
        }

        //Home
        enum class Home {
            /* Home */
            Home_Secretary_Btn,          // 小秘書
            Home_Reservation_Btn,        // 快速預約
            Home_Coupon_Btn,             // 優惠券
            Home_OwnerNews_Btn,          // 車主資訊
            /**
             * Home also holds constants with More_ and Secretary_ prefixes, so Home.values()
             * includes them alongside the Home_ ones. Secretary_AddCar_Btn here is a separate
             * constant from the Secretary_AddCar_ constants in CarManager.
             */
            More_HTBadge_Btn,            //看更多 HT Badge 按鈕
            Home_HTBadge_Btn,            //HT Badge 按鈕
            Home_Guidebook_Btn,          // 車主指南
            Home_TMC_Btn,                // TMC
            Home_ParkingLot_Btn,         // 停車場
            Home_Gas_Btn,                // 加油金
            Home_ETC_Btn,                // 小黃卡
            Home_ChicTrip_Btn,           // 潮旅
            Home_Helper_Btn,             // 道路緊急救援
            Home_POI_Btn,                // 周邊商店
            Home_School_Btn,             // 認識和泰
            Home_CustomerService_Btn,    // 客服中心
            Home_GotoHome_Btn,           // 主頁
            Home_Pay_Btn,                // 車付
            Home_Points_Btn,             // 點數
            Home_Others_Btn,             // 其他
            Home_PointRecord_Btn,        // 點數異動明細
            Home_Inbox_Btn,              // 會員通知
            Home_CarInfo_Btn,            // 續車旅程
            Home_Banner_Btn,
            Home_GPS_Screen,
            Home_AddCar_Btn,
            Secretary_AddCar_Btn,
            Home_ChargingStation_Btn, //充電站
            Home_CarWash_Btn,   //洗車牛
            Home_DashboardLights, // 資訊燈->統一客服
        }

        enum class CarInfo{
            CarInfo_Intro_Btn,
            CarInfo_MaintainSuggestion_Btn,
            CarInfo_MaintainRecord_Btn,
            CarInfo_ComponentRenewRecord_Btn,
            CarInfo_LoanHFC_Btn,
            CarInfo_Coupon_Btn,
            CarInfo_DrivePlus_Btn,
            CarInfo_Prepaid_Btn,
            Carlnfo_OilPrepaid_Btn,
            Carinfo_514BP_Btn,
            CarInfo_FreeOil_Btn,
            CarInfo_FreePM_Btn,
            CarInfo_514_Btn,
            CarInfo_Tree_Btn,
            CarInfo_BindInquiry_Btn,
            CarInfo_MaintainInfo_Btn,
            CarInfo_Reservation_Btn,
            Secretary_CarInfo_Btn,
            ReservationPopup_Booking_Btn,
            ReservationPopup_Later_Btn
        }

        /**
         * CarManager holds the Secretary_AddCar_ and Secretary_DeleteCar_ constants plus two Loan_
         * constants, which belong to no separate loan enum.
         */
        enum class CarManager{
            Secretary_DeleteCar_Send_Btn,
            Secretary_AddCar_Verify_Btn,
            Secretary_AddCar_Send_Btn,
            Secretary_AddCar_Name_Input,
            Secretary_AddCar_LicensePlate_Input,
            Secretary_AddCar_Id_Input,
            Secretary_AddCar_Phone_Input,
            Secretary_AddCar_VehicleLicense_Image,
            Secretary_AddCar_Id_Image,
            Loan_Apply_Btn,
            Loan_CusService_Btn,
        }

        /* Parking */
        enum class Parking {
            /* Parking Lot list */
            ParkingLot_Autopass_Btn,    // 中華停車
            /**
             * The block comments split Parking into list, activity and map sections, but all of
             * them are one enum and share one ordinal sequence.
             */
            ParkingLot_uTagGo_Btn,      // 統一流通
            ParkingLot_Store_Btn,
            ParkingLot_Store_Name_text,
            ParkingLot_Store_Addr_text,
            ParkingLot_Store_SupportPay_text,
            ParkingLot_Navigation_Btn,  //前往 -> Google Map
            ParkingLot_Map_Navigation_Btn, //地圖前往
            /* Parking Lot activity */
            ParkingLot_PayApply_Btn,     // 申請加入 -> 申請加入按鈕
            ParkingLot_AddCar_Btn,       // 車牌 -> 新增車牌
            ParkingLot_SelectCars_Btn,   // 選車牌
            ParkingLot_SetPay_Btn,       // 付款金額 -> 確認付款金額
            ParkingLot_SelectCard_Btn,   // 付款方式 -> 選擇卡片
            ParkingLot_PaySend_Btn,      // 立即開通
            ParkingLot_SetInvoice_Btn,   // 發票 -> 設定發票

            /* Map */
            ParkingLot_Map_Search_Btn, //地圖搜尋按鈕
            ParkingLot_Search_Btn,     //清單搜尋按鈕
            ParkingLot_Search_Box, //清單搜尋 - 文字框


        }

        /**
         * Reservation names end in _Btn, _Btn_Action or _text, so building a name by appending one
         * fixed suffix would miss some of them.
         */
        enum class Reservation {
            Reservation_NextStep_Repaire1_Btn,
            Reservation_NextStep_Repaire2_Btn,
            Reservation_StepOneNextStep_Btn,
            Reservation_StepTwoNextStep_Btn,
            Reservation_StepThreeNextStep_Btn,
            Reservation_Send_Btn_Action,
            Reservation_Send_Repair_text,
            Reservation_Send_Date_text,
            Reservation_AddCalendar_Btn,
        }
        //Gas
        enum class Gas{
            Gas_Store_Btn, //地圖油站按鈕
            Gas_Store_Name_text, //油站名文字
            Gas_Store_Addr_text, //地址文字
            Gas_Navigation_Btn, //油站綠色前往按鈕
            Gas_PricePrediction_Btn, //油價預測按鈕
            Gas_OilPrice_Btn, //查看今日歷史油價按鈕
            Gas_Map_Navigation_Btn, //地圖前往
            Gas_Info_Navigation_Btn,  // 清單前往
        }
        //POI
        enum class POI {
            POI_AutoRepair_Btn,
            POI_Showroom_Btn,
            POI_Second_hand_Btn

        }
        //Helper
        enum class Helper {
            /**
             * Although the enum is named Helper, it holds only TMC_ constants; the Helper_
             * constants are in RoadsideAssistance.
             */
            TMC_Highway_Btn, //高速公路
            TMC_Expressway_Btn, //快速公路
            TMC_viaduct_Btn, //高架道路
        }

        //Inbox
        enum class Inbox {
            Inbox_MemberService_Btn, // 會員服務類
            Inbox_CampaignInfo_Btn, // 活動資訊類
            Inbox_LeavePointAd_Btn, // 精選商品類
        }

        //Pay
        enum class Pay{
            /**
             * Pay is the largest enum. The Points and Record groups below are sections marked by
             * comments, not separate enums, so Pay.values() returns them together with the Pay_
             * constants in declaration order.
             */
            Pay_NoCard_AddNewCard_Btn, //先上車再付款
            Pay_NoCard_Banner_Btn, //多元線上支付體驗Banner
            Pay_addCTBCcard_Btn, //信用卡掃描功能
            Pay_addgeneralcard_Btn, //信用卡輸入功能
            Pay_addCTBCcard_send_Btn, //傳送送出
            Pay_HaveCard_AddNewCard_Btn, //加入新信用卡
            Pay_invoiceshow_Btn, //電子發票點選
            Pay_ManageCard_Btn,  //管理卡片點選
            Pay_ManageCard_addnewcard_Btn, //管理卡片新增卡片
            Pay_ManageCard_addnewcard_RigthTop_Btn, //管理卡片新增卡片(右上角)
            Pay_Banner_Btn,

            //Points
            Points_login_Btn,
            Points_transfer_Btn,
            Points_redeem_Btn,
            Points_return_Btn,
            Points_record_Btn,
            Points_PointRecord_Btn,
            Points_Banner_Btn,

            //Record
            Record_Consumption_Btn,
            Record_Points_Btn,
            Record_accumulation_Btn,
            Record_redeem_Btn,
            Record_expire_Btn,
            /**
             * Points_change_Btn is declared after the Record constants, so by ordinal it follows
             * Record_expire_Btn rather than the other Points_ constants.
             */
            Points_change_Btn,
        }
        //Deeplink
        enum class DeepLink {
            /**
             * DeepLink constants use a Link_ prefix and no _Btn suffix, so code that filters
             * constants by that suffix skips them.
             */
            Link_addCar,
            Link_carwash,
            Link_pointsRecord,
            Link_hotaigo,
            Link_reservation,
            Link_parkingBrand
        }

        // 故障吐看 事件名稱
        enum class RoadsideAssistance {
            Helper_HelpSend_Btn,
            Helper_Emergency_Btn, // 一鍵呼叫
            Helper_DashboardLights_Btn, // 儀表燈
        }

        //充電站
        enum class ChargingStation {
            /**
             * The four ApplyStep constants are numbered One to Four in words, and they are also
             * declared in that order, so their ordinals follow the same sequence.
             */
            Charging_Favorate_Btn,
            Charging_Journey_Btn,
            Charging_Scan_Btn,
            Charging_Setting_Btn,
            Charging_Filter_Btn,
            Charging_Search_Btn,
            Charging_Helping_Btn,
            Charging_Apply_Btn,
            Charging_ApplyStepOne_Btn,
            Charging_ApplyStepTwo_Btn,
            Charging_ApplyStepThree_Btn,
            Charging_ApplyStepFour_Btn,
        }
    }
}
