/*
 * Nests an immutable holder for four margin sides: left, top, right and bottom.
 */
package unnamed

/**
 * 轮播指示器的外边距
 */
class IndicatorMargin {

    class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int)
}
