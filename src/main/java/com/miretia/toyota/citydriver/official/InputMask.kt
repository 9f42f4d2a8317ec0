/*
 * Masks personal text for display by replacing chosen characters with asterisks: phone numbers,
 * whole strings, email local parts, ten-character ID numbers and names. Each method is a pure
 * string transform with no shared state, and input that doesn't fit a method's expected shape
 * comes back unchanged.
 */
package com.miretia.toyota.citydriver.official

@Suppress("Unused")
class InputMask {
    fun maskPhoneNumber(phone: String): String {
        val phoneWithoutSpace = phone.trim()

        // Length is counted after trimming. For example, "09123" (5) becomes "0912*", and
        // "0912345678" (10) keeps "0912", adds three stars, then keeps from index 7: "0912***678".
        return when (phoneWithoutSpace.length) {
            in 0..4 -> {
                phoneWithoutSpace
            }

            in 5..7 -> {
                var headPhone = phoneWithoutSpace.substring(0, 4)
                val footPhone = phoneWithoutSpace.length - 4
                headPhone += "*".repeat(footPhone)
                headPhone
            }
            else -> {
                var headPhone = phoneWithoutSpace.substring(0, 4)
                val footPhone = phoneWithoutSpace.substring(7)
                headPhone += "***" + footPhone
                headPhone
            }
        }
    }

    fun maskAll(input: String) = "*".repeat(input.length)

    fun maskEmail(mail: String): String {
        val parts = mail.split("@")
        return if (parts.size == 2) {
            if (parts[0].isEmpty()) return mail
            val name = parts[0]
            val domain = parts[1]
            // Local parts of up to three characters are fully starred; longer ones lose their last
            // three, so "alice@x" becomes "al***@x".
            if (name.length <= 3) {
                "*".repeat(name.length) + "@" + domain
            } else {
                val shortName = name.substring(0, name.length - 3)
                "$shortName***@$domain"
            }
        } else {
            mail
        }
    }

    fun maskIdNumber(id: String): String {
        // Only exactly ten characters are masked; indices 4 to 6 become stars, so "A123456789"
        // becomes "A123***789".
        return if (id.length != 10) {
            id
        } else {
            id.toCharArray().apply {
                for (i in 4..6) {
                    set(i, '*')
                }
            }.let { String(it) }
        }
    }

    fun maskNameText(text: String) =
        when (text.length) {
            0 -> ""
            1 -> text
            2 -> "${text.first()}*"
            else -> "${text.first()}${(0..<(text.length - 2)).joinToString("") {
                "*"
            }}${text.last()}"
        }
}
