package io.gallero.sdk.entity

/**
 * Language with a tess trained blob (data) for OCR.
 */
enum class Language(
    /**
     * Tesseract blob (trained data) prefix, identifier of the language for OCR (e.g. "eng", "afr")
     */
    val ocrBlobLanguageTag: String,

    /**
     * ISO 639-1, ISO 639-2 or locale language tags, like
     *  - "eng" (lowercase ISO 639-2)
     *  - "en" (lowercase ISO 639-1)
     *  - "zh-Hans" (simplified Chinese)
     */
    val languageTags: List<String>
)
{

    /**
     * Declaration order matters, because lookups return the first matching entry. Entries with an
     * empty tag list are found only through their ocrBlobLanguageTag.
     */
    AFR("afr", listOf("af", "afr")),
    AMH("amh", listOf("am", "amh")),
    ARA("ara", listOf("ar", "ara")),
    ASM("asm", listOf("as", "asm")),
    AZE("aze", listOf("az", "aze")),
    AZE_CYRL("aze_cyrl", listOf("az-Cyrl")),
    BEL("bel", listOf("be", "bel")),
    BEN("ben", listOf("bn", "ben")),
    BOD("bod", listOf("bo", "bod")),
    BOS("bos", listOf("bs", "bos")),
    BUL("bul", listOf("bg", "bul")),
    CAT("cat", listOf("ca", "cat")),
    CEB("ceb", emptyList()),
    CES("ces", listOf("cs", "ces")),

    /**
     * Neither Chinese entry lists plain "zh", so the tag "zh" matches no language at all.
     */
    CHI_SIM("chi_sim", listOf("zh-Hans")),
    CHI_TRA("chi_tra", listOf("zh-Hant")),

    CHR("chr", emptyList()),
    CYM("cym", listOf("cy", "cym")),
    DAN("dan", listOf("da", "dan")),

    DEU("deu", listOf("de", "deu")),
    DZO("dzo", listOf("dz", "dzo")),
    ELL("ell", listOf("el", "ell")),

    ENG("eng", listOf("en", "eng")),
    ENM("enm", emptyList()),

    EPO("epo", listOf("eo", "epo")),
    EST("est", listOf("et", "est")),
    EUS("eus", listOf("eu", "eus")),
    FAS("fas", listOf("fa", "fas")),
    FIN("fin", listOf("fi", "fin")),
    FRA("fra", listOf("fr", "fra")),
    FRK("frk", emptyList()),
    FRM("frm", emptyList()),
    GLE("gle", listOf("ga", "gle")),
    /**
     * GLG lists only "gl", but "glg" still resolves through the ocrBlobLanguageTag fallback.
     */
    GLG("glg", listOf("gl")),
    GRC("grc", emptyList()),
    GUJ("guj", listOf("gu", "guj")),
    HAT("hat", listOf("ht", "hat")),
    HEB("heb", listOf("he", "heb")),
    HIN("hin", listOf("hi", "hin")),
    HRV("hrv", listOf("hr", "hrv")),
    HUN("hun", listOf("hu", "hun")),
    IKU("iku", listOf("iu", "iku")),
    IND("ind", listOf("id", "ind")),
    ISL("isl", listOf("is", "isl")),
    ITA("ita", listOf("it", "ita")),
    ITA_OLD("ita_old", emptyList()),
    JAV("jav", listOf("jv", "jav")),
    JPN("jpn", listOf("ja", "jpn")),
    KAN("kan", listOf("kn", "kan")),
    KAT("kat", listOf("ka", "kat")),
    KAT_OLD("kat_old", emptyList()),
    KAZ("kaz", listOf("kk", "kaz")),
    KHM("khm", listOf("km", "khm")),
    KIR("kir", listOf("ky", "kir")),
    KOR("kor", listOf("ko", "kor")),
    KUR("kur", listOf("ku", "kur")),
    LAO("lao", listOf("lo", "lao")),
    LAT("lat", listOf("la", "lat")),
    LAV("lav", listOf("lv", "lav")),
    LIT("lit", listOf("lt", "lit")),
    MAL("mal", listOf("ml", "mal")),
    MAR("mar", listOf("mr", "mar")),
    MKD("mkd", listOf("mk", "mkd")),
    MLT("mlt", listOf("mt", "mlt")),
    MSA("msa", listOf("ms", "msa")),
    MYA("mya", listOf("my", "mya")),
    NEP("nep", listOf("ne", "nep")),
    NLD("nld", listOf("nl", "nld")),
    NOR("nor", listOf("no", "nor")),
    ORI("ori", listOf("or", "ori")),
    PAN("pan", listOf("pa", "pan")),
    POL("pol", listOf("pl", "pol")),
    POR("por", listOf("pt", "por")),
    PUS("pus", listOf("ps", "pus")),
    RON("ron", listOf("ro", "ron")),
    RUS("rus", listOf("ru", "rus")),
    SAN("san", listOf("sa", "san")),
    SIN("sin", listOf("si", "sin")),
    SLK("slk", listOf("sk", "slk")),
    SLV("slv", listOf("sl", "slv")),

    SPA("spa", listOf("es", "spa")),
    SPA_OLD("spa_old", emptyList()),

    SQI("sqi", listOf("sq", "sqi")),

    SRP("srp", listOf("sr", "srp")),
    SRP_LATN("srp_latn", listOf("sr-Latn")),

    SWA("swa", listOf("sw", "swa")),
    SWE("swe", listOf("sv", "swe")),
    SYR("syr", emptyList()),
    TAM("tam", listOf("ta", "tam")),
    TEL("tel", listOf("te", "tel")),
    TGK("tgk", listOf("tg", "tgk")),
    TGL("tgl", listOf("tl", "tgl")),
    THA("tha", listOf("th", "tha")),
    TIR("tir", listOf("ti", "tir")),
    TUR("tur", listOf("tr", "tur")),
    UIG("uig", listOf("ug", "uig")),
    UKR("ukr", listOf("uk", "ukr")),

    URD("urd", listOf("ur", "urd")),
    UZB("uzb", listOf("uz", "uzb")),
    UZB_CYRL("uzb_cyrl", listOf("uz-Cyrl")),

    VIE("vie", listOf("vi", "vie")),
    YID("yid", listOf("yi", "yid")) ;


    companion object {
        /**
         * Find the language matching a language tag.
         *
         * - Examples: given tag 'eng' returns Language.ENG,
         *             given tag 'en'  returns Language.ENG,
         *             given tag 'deu' returns Language.DEU,
         *             given tag 'zh-Hans' returns Language.CHI_SIM,
         *             given tag 'klingon' returns null.
         *
         * @param languageTag (e.g. "eng" (lowercase ISO 639-2), "en" (lowercase ISO 639-1), "zh-Hans"...)
         * @return a matching language, or null if no language matching tag was found.
         */
        @JvmStatic
        fun languageByLanguageTag(languageTag: String): Language? {
            // Matching is exact and case-sensitive, so "ENG" or "zh-hans" return null. This pass
            // runs first, so a listed language tag wins over another entry's ocrBlobLanguageTag.
            var match = Language.values().firstOrNull { lang ->
                lang.languageTags.contains(languageTag)
            }

            //Try a tess tag if no language tag matched
            if (match == null) {
                // This fallback is the only way to reach entries with no language tags. For
                // example, "ceb" returns CEB and "aze_cyrl" returns AZE_CYRL.
                match = Language.values().firstOrNull { lang -> lang.ocrBlobLanguageTag == languageTag }
            }
            return match
        }

        /**
         * Find the language matching a tess blob name.
         *
         * - Examples: given ocrBlobName "eng" returns Language.ENG
         * - and given "chi_sim" returns Language.CHI_SIM,
         * - and given "klingon" returns null.
         *
         * @param ocrBlobName aka tess blob name (e.g. "eng", "chi_sim")
         * @return a matching language, or null if no language matches the ocrBlobName.
         */
        @JvmStatic
        fun languageByTessTag(ocrBlobName: String): Language? {
            // This checks only ocrBlobLanguageTag, so "en" returns null here even though
            // languageByLanguageTag maps it to ENG.
            return Language.values().firstOrNull { ocrBlobLanguage -> ocrBlobLanguage.ocrBlobLanguageTag == ocrBlobName  }
        }
    }
}
