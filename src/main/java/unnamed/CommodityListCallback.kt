package unnamed

import android.util.Log
import com.service.user.bean.QjCommodityBean
import kotlin.jvm.internal.Ref

class CommodityListCallback(
    private val jobRef: Ref.ObjectRef<hp>,
    private val callback: JobCallback,
    private val controller: HuafeiAdController
) : (List<QjCommodityBean>?) -> Unit {

    override fun invoke(list: List<QjCommodityBean>?) {
        if (list == null) {
            controller.callback.onResult(false)
            return
        }

        val typeMatch = Ref.ObjectRef<QjCommodityBean?>()
        typeMatch.element = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        val typeSubMatch = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) && it.subType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        val typeSubMatchRef = Ref.ObjectRef<QjCommodityBean?>()
        typeSubMatchRef.element = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) && it.subType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        val typeSubMatchB = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) && it.subType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        val typeSubMatchC = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) && it.subType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        jobRef.element = n6.b(zj.a, rd.c()) {
            Log.w(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + jobRef.element
            )

            jobRef.element?.let { callback.onJob(it) }

            when (val commodity = typeMatch.element) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp29Enabled) {
                        controller.callback.onResult(false)
                        return@b
                    }
                    // The configured mode picks which dialog is shown
                    when (AppConfig2.ahm29pValue) {
                        0 -> {
                            dd.a(
                                controller.delayMillisOf(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.awaitFullScreenDialog(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            ) {
                                controller.callback.onResult(true)
                                return@b
                            }
                        }

                        1 -> {
                            dd.a(
                                controller.delayMillisOf(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.awaitCenterDialog(commodity, true)) {
                                controller.callback.onResult(true)
                                return@b
                            }
                        }

                        2 -> {
                            dd.a(
                                controller.delayMillisOf(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.awaitCenterDialog(commodity, false)) {
                                controller.callback.onResult(true)
                                return@b
                            }
                        }

                        3 -> {
                            dd.a(
                                controller.delayMillisOf(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.awaitBottomDialog(commodity)) {
                                controller.callback.onResult(true)
                                return@b
                            }
                        }
                    }
                }
            }

            when (val commodity = typeSubMatch) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp29Enabled) {
                        controller.callback.onResult(false)
                        return@b
                    }
                    dd.a(
                        controller.delayMillisOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.awaitInteractionAd(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    ) {
                        controller.callback.onResult(true)
                        return@b
                    }
                }
            }

            when (val commodity = typeSubMatchRef.element) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp5Enabled) {
                        controller.callback.onResult(false)
                        return@b
                    }
                    dd.a(
                        controller.delayMillisOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.awaitElementDialog(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            typeSubMatchRef.element
                        )
                    ) {
                        controller.callback.onResult(true)
                        return@b
                    }
                }
            }

            when (val commodity = typeSubMatchB) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp3Enabled) {
                        controller.callback.onResult(false)
                        return@b
                    }
                    dd.a(
                        controller.delayMillisOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.awaitElementDialog(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            typeSubMatchB
                        )
                    ) {
                        controller.callback.onResult(true)
                        return@b
                    }
                }
            }

            when (val commodity = typeSubMatchC) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp1Enabled) {
                        controller.callback.onResult(false)
                        return@b
                    }
                    dd.a(
                        controller.delayMillisOf(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.awaitElementDialog(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            typeSubMatchC
                        )
                    ) {
                        controller.callback.onResult(true)
                        return@b
                    }
                }
            }

            if (controller.awaitTimedAd()) {
                HuafeiAdController.enabled = true
                controller.callback.onResult(true)
            } else {
                controller.callback.onResult(false)
            }
        }

        callback.start(jobRef.element)
    }
}
