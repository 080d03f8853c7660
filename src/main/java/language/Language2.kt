package language

/** The languages the settings screen offers, in the order of R.array.languages, with their codes. */
enum class Language2(val code: String) {
    ENGLISH("en"),
    HINDI("hi"),
    ARABIC("ar"),
    FRENCH("fr"),
    SPANISH("es"),
    TAMIL("ta"),
    GUJARATI("gu"),
    BAHASA("in"),
    ITALIAN("it"),
    PUNJABI("pa"),
    MANGOLIAN("mn");

    companion object {
        /** The language with this code; English for an unknown code. */
        @JvmStatic
        fun fromCode(code: String): Language2 = values().firstOrNull { it.code == code } ?: ENGLISH
    }
}
