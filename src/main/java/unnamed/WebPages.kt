package unnamed

/** 应用里打开的 H5 页面地址。 */
object WebPages {
    // 抽奖规则
    @JvmField
    val LUCK_DRAW_RULE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
