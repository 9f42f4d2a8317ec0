/*
 * Maps a one-letter service code to its display label; null or any unlisted code yields an empty
 * string.
 */
package com.miretia.hotaiandroidappsharelib.model

val toyotaMapper: (String?)-> String = toyotaMapper@{
   return@toyotaMapper when(it){
       "M"-> "T50 定保套餐"
       "L"-> "T30 定保套餐"
       "F"-> "首半年定保"
       "H"-> "T60 定保套餐"
       "O"-> "滿月檢查"
       else -> ""
   }
}
