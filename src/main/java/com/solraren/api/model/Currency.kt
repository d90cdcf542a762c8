/*
 * Maps each currency to a three-letter string code and a numeric code, and resolves either form
 * back to an enum entry. Both lookups in the companion scan the entries in declaration order and
 * fall back to UNK. Callers therefore always get a non-null Currency and never an exception for
 * input that is not recognised. Transaction reads stringCode when it builds its legacy
 * transaction, so the string code is the form that leaves this enum. UNK marks the no-match case;
 * its stringCode is "UNKNOWN" and its integerCode is -1, values that no other entry uses.
 */
package com.solraren.api.model

import java.util.Locale

/**
 * Enumeration for all currencies.
 */
enum class Currency(val stringCode: String, val integerCode: Int) {
    /**
     * Afghani
     */
    AFN("AFN", 971),

    /**
     * Euro
     */
    EUR("EUR", 978),

    /**
     * L Lek
     */
    ALL("ALL", 8),

    /**
     * Algerian Dinar
     */
    DZD("DZD", 12),

    /**
     * $ US Dollar
     */
    USD("USD", 840),

    /**
     * Kz Kwanza
     */
    AOA("AOA", 973),

    /**
     * $ East Caribbean Dollar
     */
    XCD("XCD", 951),

    /**
     * $ Argentine Peso
     */
    ARS("ARS", 32),

    /**
     * Armenian Dram
     */
    AMD("AMD", 51),

    /**
     * Aruban Florin
     */
    AWG("AWG", 533),

    /**
     * $ Australian Dollar
     */
    AUD("AUD", 36),

    /**
     * Azerbaijanian Manat
     */
    AZN("AZN", 944),

    /**
     * $ Bahamian Dollar
     */
    BSD("BSD", 44),

    /**
     * Bahraini Dinar
     */
    BHD("BHD", 48),

    /**
     * Taka
     */
    BDT("BDT", 50),

    /**
     * $ Barbados Dollar
     */
    BBD("BBD", 52),

    /**
     * BR Belarussian Ruble
     */
    BYN("BYN", 933),

    /**
     * $ Belize Dollar
     */
    BZD("BZD", 84),

    /**
     * Fr CFA Franc BCEAO
     */
    XOF("XOF", 952),

    /**
     * $ Bermudian Dollar
     */
    BMD("BMD", 60),

    /**
     * Indian Rupee
     */
    INR("INR", 356),

    /**
     * Nu Ngultrum
     */
    BTN("BTN", 64),

    /**
     * Bs. Boliviano
     */
    BOB("BOB", 68),

    /**
     * BOV Mvdol
     */
    BOV("BOV", 984),

    /**
     * KM Convertible Mark
     */
    BAM("BAM", 977),

    /**
     * P Pula
     */
    BWP("BWP", 72),

    /**
     * kr Norwegian Krone
     */
    NOK("NOK", 578),

    /**
     * R$ Brazilian Real
     */
    BRL("BRL", 986),

    /**
     * B$ Brunei Dollar
     */
    BND("BND", 96),

    /**
     * Bulgarian Lev
     */
    BGN("BGN", 975),

    /**
     * Fr Burundi Franc
     */
    BIF("BIF", 108),

    /**
     * Esc. Cabo Verde Escudo
     */
    CVE("CVE", 132),

    /**
     * Riel
     */
    KHR("KHR", 116),

    /**
     * Fr CFA Franc BEAC
     */
    XAF("XAF", 950),

    /**
     * $ Canadian Dollar
     */
    CAD("CAD", 124),

    /**
     * $ Cayman Islands Dollar
     */
    KYD("KYD", 136),

    /**
     * $ Chilean Peso
     */
    CLP("CLP", 152),

    /**
     * UF Unidades de Fomento
     */
    CLF("CLF", 990),

    /**
     * Yuan Renminbi
     */
    CNY("CNY", 156),

    /**
     * COP Colombian Peso
     */
    COP("COP", 170),

    /**
     * COU Unidad de Valor Real
     */
    COU("COU", 970),

    /**
     * Comorian Franc
     */
    KMF("KMF", 174),

    /**
     * FC Congolese Franc
     */
    CDF("CDF", 976),

    /**
     * NZ$ New Zealand Dollar
     */
    NZD("NZD", 554),

    /**
     * Costa Rican Colon
     */
    CRC("CRC", 188),

    /**
     * kn Croatian Kuna
     */
    HRK("HRK", 191),

    /**
     * Cuban Peso
     */
    CUP("CUP", 192),

    /**
     * $ Cuban Convertible Peso
     */
    CUC("CUC", 931),

    /**
     * Netherlands Antillean Guilder
     */
    ANG("ANG", 532),

    /**
     * Czech Koruna
     */
    CZK("CZK", 203),

    /**
     * kr Danish Krone
     */
    DKK("DKK", 208),

    /**
     * Fr Djibouti Franc
     */
    DJF("DJF", 262),

    /**
     * $ Dominican Peso
     */
    DOP("DOP", 214),

    /**
     * Egyptian Pound
     */
    EGP("EGP", 818),

    /**
     * El Salvador Colon
     */
    SVC("SVC", 222),

    /**
     * Nfk Nakfa
     */
    ERN("ERN", 232),

    /**
     * L. Lilangeni
     */
    SZL("SZL", 748),

    /**
     * Br Ethiopian Birr
     */
    ETB("ETB", 230),

    /**
     * Falkland Islands Pound
     */
    FKP("FKP", 238),

    /**
     * $ Fiji Dollar
     */
    FJD("FJD", 242),

    /**
     * Fr CFP Franc
     */
    XPF("XPF", 953),

    /**
     * D Dalasi
     */
    GMD("GMD", 270),

    /**
     * Lari
     */
    GEL("GEL", 981),

    /**
     * Ghana Cedi
     */
    GHS("GHS", 936),

    /**
     * Gibraltar Pound
     */
    GIP("GIP", 292),

    /**
     * Q Quetzal
     */
    GTQ("GTQ", 320),

    /**
     * Pound Sterling
     */
    GBP("GBP", 826),

    /**
     * Fr Guinea Franc
     */
    GNF("GNF", 324),

    /**
     * $ Guyana Dollar
     */
    GYD("GYD", 328),

    /**
     * Gde Gourde
     */
    HTG("HTG", 332),

    /**
     * L Lempira
     */
    HNL("HNL", 340),

    /**
     * $ Hong Kong Dollar
     */
    HKD("HKD", 344),

    /**
     * Ft Forint
     */
    HUF("HUF", 348),

    /**
     * kr Iceland Krona
     */
    ISK("ISK", 352),

    /**
     * Rp Rupiah
     */
    IDR("IDR", 360),

    /**
     * XDR Special Drawing Right
     */
    XDR("XDR", 960),

    /**
     * Iranian Rial
     */
    IRR("IRR", 364),

    /**
     * Iraqi Dinar
     */
    IQD("IQD", 368),

    /**
     * New Israeli Sheqel
     */
    ILS("ILS", 376),

    /**
     * $ Jamaican Dollar
     */
    JMD("JMD", 388),

    /**
     * Yen
     */
    JPY("JPY", 392),

    /**
     * Jordanian Dinar
     */
    JOD("JOD", 400),

    /**
     * Tenge
     */
    KZT("KZT", 398),

    /**
     * Sh Kenyan Shilling
     */
    KES("KES", 404),

    /**
     * North Korean Won
     */
    KPW("KPW", 408),

    /**
     * South Korean Won
     */
    KRW("KRW", 410),

    /**
     * Kuwaiti Dinar
     */
    KWD("KWD", 414),

    /**
     * Som
     */
    KGS("KGS", 417),

    /**
     * Kip
     */
    LAK("LAK", 418),

    /**
     * Lebanese Pound
     */
    LBP("LBP", 422),

    /**
     * L Loti
     */
    LSL("LSL", 426),

    /**
     * R Rand
     */
    ZAR("ZAR", 710),

    /**
     * $ Liberian Dollar
     */
    LRD("LRD", 430),

    /**
     * Libyan Dinar
     */
    LYD("LYD", 434),

    /**
     * Fr Swiss Franc
     */
    CHF("CHF", 756),

    /**
     * Pataca Pataca
     */
    MOP("MOP", 446),

    /**
     * Denar
     */
    MKD("MKD", 807),

    /**
     * Ar Malagasy Ariary
     */
    MGA("MGA", 969),

    /**
     * MK Kwacha
     */
    MWK("MWK", 454),

    /**
     * RM Malaysian Ringgit
     */
    MYR("MYR", 458),

    /**
     * Rf Rufiyaa
     */
    MVR("MVR", 462),

    /**
     * UM Ouguiya
     */
    MRU("MRU", 929),

    /**
     * Rs Mauritius Rupee
     */
    MUR("MUR", 480),

    /**
     * XUA ADB Unit of Account
     */
    XUA("XUA", 965),

    /**
     * $ Mexican Peso
     */
    MXN("MXN", 484),

    /**
     * MXV Mexican Unidad de Inversion
     */
    MXV("MXV", 979),

    /**
     * L Moldovan Leu
     */
    MDL("MDL", 498),

    /**
     * Tugrik
     */
    MNT("MNT", 496),

    /**
     * Moroccan Dirham
     */
    MAD("MAD", 504),

    /**
     * MTn Metical
     */
    MZN("MZN", 943),

    /**
     * Kyat Kyat
     */
    MMK("MMK", 104),

    /**
     * $ Namibia Dollar
     */
    NAD("NAD", 516),

    /**
     * Nepalese Rupee
     */
    NPR("NPR", 524),

    /**
     * C$ Cordoba Oro
     */
    NIO("NIO", 558),

    /**
     * Naira
     */
    NGN("NGN", 566),

    /**
     * Rial Omani
     */
    OMR("OMR", 512),

    /**
     * Pakistan Rupee
     */
    PKR("PKR", 586),

    /**
     * B/. Balboa
     */
    PAB("PAB", 590),

    /**
     * K Kina
     */
    PGK("PGK", 598),

    /**
     * Guarani
     */
    PYG("PYG", 600),

    /**
     * S/. Nuevo Sol
     */
    PEN("PEN", 604),

    /**
     * Philippine Peso
     */
    PHP("PHP", 608),

    /**
     * Zloty
     */
    PLN("PLN", 985),

    /**
     * Qatari Rial
     */
    QAR("QAR", 634),

    /**
     * lei Romanian Leu
     */
    RON("RON", 946),

    /**
     * Russian Ruble
     */
    RUB("RUB", 643),

    /**
     * Fr Rwanda Franc
     */
    RWF("RWF", 646),

    /**
     * Saint Helena Pound
     */
    SHP("SHP", 654),

    /**
     * T Tala
     */
    WST("WST", 882),

    /**
     * Db. Dobra
     */
    STN("STN", 930),

    /**
     * Saudi Riyal
     */
    SAR("SAR", 682),

    /**
     * Serbian Dinar
     */
    RSD("RSD", 941),

    /**
     * Seychelles Rupee
     */
    SCR("SCR", 690),

    /**
     * Old Leone
     */
    SLL("SLL", 694),

    /**
     * New Leone
     */
    SLE("SLE", 925),

    /**
     * $ Singapore Dollar
     */
    SGD("SGD", 702),

    /**
     * XSU Sucre
     */
    XSU("XSU", 994),

    /**
     * $ Solomon Islands Dollar
     */
    SBD("SBD", 90),

    /**
     * Sh Somali Shilling
     */
    SOS("SOS", 706),

    /**
     * SSP South Sudan Pound
     */
    SSP("SSP", 728),

    /**
     * Sri Lanka Rupee
     */
    LKR("LKR", 144),

    /**
     * Sudanese Pound
     */
    SDG("SDG", 938),

    /**
     * $ Surinam Dollar
     */
    SRD("SRD", 968),

    /**
     * kr Swedish Krona
     */
    SEK("SEK", 752),

    /**
     * CHE WIR Bank (complementary currency)
     */
    CHE("CHE", 947),

    /**
     * CHW WIR Bank (complementary currency)
     */
    CHW("CHW", 948),

    /**
     * Syrian Pound
     */
    SYP("SYP", 760),

    /**
     * $ New Taiwan Dollar
     */
    TWD("TWD", 901),

    /**
     * Somoni
     */
    TJS("TJS", 972),

    /**
     * Tsh Tanzanian Shilling
     */
    TZS("TZS", 834),

    /**
     * Baht
     */
    THB("THB", 764),

    /**
     * T$ Pa'anga
     */
    TOP("TOP", 776),

    /**
     * $ Trinidad and Tobago Dollar
     */
    TTD("TTD", 780),

    /**
     * Tunisian Dinar
     */
    TND("TND", 788),

    /**
     * Turkish Lira
     */
    TRY("TRY", 949),

    /**
     * m Turkmenistan New Manat
     */
    TMT("TMT", 934),

    /**
     * Sh Uganda Shilling
     */
    UGX("UGX", 800),

    /**
     * Hryvnia
     */
    UAH("UAH", 980),

    /**
     * UAE Dirham
     */
    AED("AED", 784),

    /**
     * USN US Dollar (Next day)
     */
    USN("USN", 997),

    /**
     * $U Peso Uruguayo
     */
    UYU("UYU", 858),

    /**
     * UYI Uruguay Peso en Unidades Indexadas (URUIURUI)
     */
    UYI("UYI", 940),

    /**
     * UYW Unidad Previsional
     */
    UYW("UYW", 927),

    /**
     * Uzbekistan Sum
     */
    UZS("UZS", 860),

    /**
     * Vatu Vatu
     */
    VUV("VUV", 548),

    /**
     * Soberano SOV
     */
    VES("VES", 928),

    /**
     * VED VED
     */
    VED("VED", 926),

    /**
     * Dong
     */
    VND("VND", 704),

    /**
     * Yemeni Rial
     */
    YER("YER", 886),

    /**
     * ZMW Zambian Kwacha
     */
    ZMW("ZMW", 967),

    /**
     * Z$ Zimbabwe Dollar
     */
    ZWL("ZWL", 932),

    /**
     * XBA Bond Markets Units European Composite Unit (EURCO) (bond
     * market unit)
     */
    XBA("XBA", 955),

    /**
     * XBB Bond Markets Units European Monetary Unit (E.M.U.-6) (bond
     * market unit)
     */
    XBB("XBB", 956),

    /**
     * XBC Bond Markets Units European Unit of Account 9 (E.U.A.-9)
     * (bond market unit)
     */
    XBC("XBC", 957),

    /**
     * XBD Bond Markets Units European Unit of Account 17 (E.U.A.-17)
     * (bond market unit)
     */
    XBD("XBD", 958),

    /**
     * XTS Codes specifically reserved for testing purposes XTS used in
     * financial transactions for testing purposes
     */
    XTS("XTS", 963),

    /**
     * XXX The codes assigned for transactions where no currency is
     * involved XXX
     */
    XXX("XXX", 999),

    /**
     * XAU Gold
     */
    XAU("XAU", 959),

    /**
     * XPD Palladium
     */
    XPD("XPD", 964),

    /**
     * XPT Platinum
     */
    XPT("XPT", 962),

    /**
     * XAG Silver
     */
    XAG("XAG", 961),

    /**
     * Unknown currency
     */
    UNK("UNKNOWN", -1);

    /**
     * The lookups are JvmStatic so Java callers can write Currency.fromString(...) without going
     * through Companion. Each call walks every entry in turn and keeps no cached map, so adding an
     * entry changes only the list and not the lookup code. When two entries could match, the one
     * declared first wins.
     */
    companion object {
        /**
         * Get a currency from its [String] representation, ignoring case.
         * e.g. fromString("EUR")
         * @param currency The currency.
         * @return The corresponding currency, or [UNK] if none matches.
         */
        @JvmStatic
        fun fromString(currency: String): Currency {
            // The input is upper-cased with Locale.ROOT, so matching does not depend on the device
            // locale: "try" becomes "TRY" and returns TRY even on a device whose locale would map
            // i to a dotted capital. Likewise fromString("eur") gives EUR and fromString("Usd")
            // gives USD. fromString("unknown") matches UNK's own code. An empty string or "EURO"
            // matches nothing and also gives UNK. Only exact whole-string matches count, so " EUR"
            // with a leading space falls through to UNK.
            return values().firstOrNull { it.stringCode == currency.uppercase(Locale.ROOT) } ?: UNK
        }

        /**
         * Get a currency from its integer code.
         * e.g. fromInteger(978)
         * @param currency The currency.
         * @return The corresponding currency, or [UNK] if none matches.
         */
        @JvmStatic
        fun fromInteger(currency: Int): Currency {
            // Compares against integerCode exactly, so fromInteger(978) gives EUR and
            // fromInteger(840) gives USD. fromInteger(-1) lands on UNK through UNK's own code. Any
            // other unlisted number, such as 0 or 1000, reaches the UNK fallback. There is no
            // padding at this level: ALL is found with 8.
            return values().firstOrNull { it.integerCode == currency } ?: UNK
        }
    }
}
