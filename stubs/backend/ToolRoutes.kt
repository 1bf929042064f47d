// Stand-in for the servers behind the wallet's tools, which cannot be had here: routes of the one backend stand-in.
// Fuel prices come from a table per province that it keeps. There is no translation engine: text is translated
// word by word from the small glossary it holds, and unknown words come back unchanged.
package backend

object ToolRoutes {
    /** 92#, 95#, 98# and 0# diesel, yuan per litre. */
    private val GAS_PRICES = mapOf(
        "北京" to listOf("7.28", "7.80", "8.70", "6.86"),
        "天津" to listOf("7.51", "8.03", "8.93", "7.07"),
        "河北" to listOf("7.43", "7.95", "8.85", "7.05"),
        "山西" to listOf("7.09", "7.61", "8.51", "6.74"),
        "内蒙古" to listOf("7.08", "7.60", "8.50", "6.72"),
        "辽宁" to listOf("7.10", "7.62", "8.52", "6.67"),
        "吉林" to listOf("7.35", "7.87", "8.77", "7.07"),
        "黑龙江" to listOf("7.14", "7.66", "8.56", "6.73"),
        "上海" to listOf("7.49", "8.01", "8.91", "7.23"),
        "江苏" to listOf("7.45", "7.97", "8.87", "7.08"),
        "浙江" to listOf("7.73", "8.25", "9.15", "7.29"),
        "安徽" to listOf("7.65", "8.17", "9.07", "7.26"),
        "福建" to listOf("7.15", "7.67", "8.57", "6.72"),
        "江西" to listOf("7.27", "7.79", "8.69", "6.98"),
        "山东" to listOf("7.18", "7.70", "8.60", "6.85"),
        "河南" to listOf("7.50", "8.02", "8.92", "7.12"),
        "湖北" to listOf("7.43", "7.95", "8.85", "6.99"),
        "湖南" to listOf("7.09", "7.61", "8.51", "6.68"),
        "广东" to listOf("7.53", "8.05", "8.95", "7.17"),
        "广西" to listOf("7.27", "7.79", "8.69", "6.94"),
        "海南" to listOf("8.31", "8.83", "9.73", "7.92"),
        "重庆" to listOf("7.61", "8.13", "9.03", "7.30"),
        "四川" to listOf("7.22", "7.74", "8.64", "6.88"),
        "贵州" to listOf("7.42", "7.94", "8.84", "7.15"),
        "云南" to listOf("7.56", "8.08", "8.98", "7.17"),
        "西藏" to listOf("8.12", "8.64", "9.54", "7.69"),
        "陕西" to listOf("7.34", "7.86", "8.76", "7.04"),
        "甘肃" to listOf("7.16", "7.68", "8.58", "6.81"),
        "青海" to listOf("7.08", "7.60", "8.50", "6.76"),
        "宁夏" to listOf("7.59", "8.11", "9.01", "7.25"),
        "新疆" to listOf("7.66", "8.18", "9.08", "7.27"),
    )

    private val GLOSSARY = mapOf(
        "你好" to "hello", "世界" to "world", "我" to "I", "你" to "you", "我们" to "we", "是" to "is",
        "喜欢" to "like", "爱" to "love", "看" to "watch", "视频" to "video", "今天" to "today", "明天" to "tomorrow",
        "天气" to "weather", "很" to "very", "好" to "good", "谢谢" to "thanks", "朋友" to "friend", "金币" to "coins",
        "红包" to "red packet", "钱" to "money", "手机" to "phone", "中国" to "China"
    )
    private val ENGLISH = GLOSSARY.entries.associate { (zh, en) -> en.lowercase() to zh }

    /** Today's prices in the province, or null for one the table lacks. */
    fun gasPrice(province: String): Map<String, String>? = GAS_PRICES[province]?.let {
        mapOf("gas92" to it[0], "gas95" to it[1], "gas98" to it[2], "diesel0" to it[3])
    }

    /** Chinese into English by the longest glossary word at each place; English into Chinese a word at a time. */
    fun translate(text: String, toEnglish: Boolean): String {
        if (!toEnglish) return text.split(Regex("\\s+")).joinToString("") { ENGLISH[it.lowercase().trim(',', '.', '!', '?')] ?: it }
        val words = ArrayList<String>()
        val unknown = StringBuilder()
        var i = 0
        while (i < text.length) {
            val word = GLOSSARY.keys.filter { text.startsWith(it, i) }.maxByOrNull { it.length }
            if (word == null) {
                unknown.append(text[i++])
                continue
            }
            if (unknown.isNotBlank()) words += unknown.trim().toString()
            unknown.clear()
            words += GLOSSARY.getValue(word)
            i += word.length
        }
        if (unknown.isNotBlank()) words += unknown.trim().toString()
        return words.joinToString(" ")
    }
}
