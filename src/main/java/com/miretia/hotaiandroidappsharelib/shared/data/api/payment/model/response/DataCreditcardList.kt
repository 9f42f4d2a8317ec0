/*
 * Gson maps a saved credit-card list response onto these types in one parse: the list holds Item
 * records, each keyed via SerializedName, with BinInfo as each card's nested object. No value is
 * validated or converted here.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList with a fixed element type lets Gson read a top-level JSON array straight
 * into this class as an ordinary list.
 */
class DataCreditcardList : ArrayList<DataCreditcardList.Item>(){
    /**
     * Gson skips Kotlin null checks, so a missing key leaves even non-null properties null.
     * deletedAt and LastFourDigit are Any and take whatever JSON type arrives, such as a number
     * read as Double.
     */
    data class Item(
        @SerializedName("AffinityCode")
        val affinityCode: String,
        @SerializedName("AliasName")
        val aliasName: String?,
        @SerializedName("AppName")
        val appName: String,
        @SerializedName("BankDesc")
        val bankDesc: String,
        @SerializedName("BinInfo")
        val binInfo: BinInfo,
        @SerializedName("CardArt")
        val cardArt: String,
        @SerializedName("CardNoMask")
        val cardNoMask: String,
        @SerializedName("CardType")
        val cardType: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("deletedAt")
        val deletedAt: Any,
        @SerializedName("Id")
        val id: Int,
        @SerializedName("IsAvailable")
        val isAvailable: Boolean,
        @SerializedName("IsExpired")
        val isExpired: Boolean,
        @SerializedName("IsOverwrite")
        val isOverwrite: Boolean,
        @SerializedName("MemberHashID")
        val memberHashID: Int,
        @SerializedName("MemberOneID")
        val memberOneID: String,
        @SerializedName("PromoCode")
        val promoCode: String,
        @SerializedName("PromoRspCode")
        val promoRspCode: String,
        @SerializedName("updatedAt")
        val updatedAt: String,
        @SerializedName("VipNo")
        val vipNo: String,
        @SerializedName("AppID")
        val AppID: Int,
        @SerializedName("LastFourDigit")
        val LastFourDigit: Any
    ) {
        /**
         * Parsed from the nested BinInfo object, apart from the outer BankDesc and CardType;
         * IsDebit and TokenFlag stay strings, so checks compare text.
         */
        data class BinInfo(
            @SerializedName("BIN")
            val bIN: String,
            @SerializedName("BankDesc")
            val bankDesc: String,
            @SerializedName("CardType")
            val cardType: String,
            @SerializedName("Code")
            val code: String,
            @SerializedName("IsDebit")
            val isDebit: String,
            @SerializedName("OnlineDate")
            val onlineDate: String,
            @SerializedName("TokenFlag")
            val tokenFlag: String
        )
    }


}
