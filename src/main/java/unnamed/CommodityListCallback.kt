/*
 * Reacts to a loaded commodity list by choosing at most one ad to show and reporting the outcome
 * through controller.mCallback.onResult. invoke searches the list for up to five candidate
 * commodities. The first is matched by commodityType alone, and the other four also by subType. It
 * then launches a main-thread coroutine that tries the candidates in a fixed priority order. A
 * candidate ends the run with false when it is already bought and its AppConfig2 flag is on;
 * otherwise it waits the controller's delay and tries one show method, and the first successful
 * show ends the run with true. The launched Job is stored in the shared jobRef and passed to the
 * JobCallback both inside and after the launch.
 */
package unnamed

import android.util.Log
import com.service.user.bean.QjCommodityBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as a function from a nullable commodity list to Unit, so an instance can be passed wherever
 * such a lambda is expected. jobRef is a mutable holder shared with the caller, which can read the
 * launched Job from it.
 */
class CommodityListCallback(
    private val jobRef: Ref.ObjectRef<Job>,
    private val callback: JobCallback,
    private val controller: HuafeiAdController
) : (List<QjCommodityBean>?) -> Unit {

    /**
     * Each call that launches overwrites jobRef.element, so a later delivery replaces the Job
     * reference left by an earlier one.
     */
    override fun invoke(list: List<QjCommodityBean>?) {
        // A null list ends with a false result right away: no coroutine is launched, jobRef keeps
        // its old value and onJobCompleted is not called.
        if (list == null) {
            controller.mCallback.onResult(false)
            return
        }

        // The coroutine reads element when it runs. Each search uses firstOrNull, so with
        // duplicate matches only the earliest entry in the list is kept, and an empty list yields
        // null for every candidate.
        val typeMatch = Ref.ObjectRef<QjCommodityBean?>()
        typeMatch.element = list.firstOrNull {
            it.commodityType == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }

        // Adds a subType test on top of the commodityType test; the three searches below follow
        // the same pattern, each with its own decoded pair.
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

        // launch returns the Job before the body runs on the main dispatcher, so the body normally
        // sees this assignment when it reads jobRef.element for the log and for onJob.
        jobRef.element = GlobalScope.launch(Dispatchers.Main) {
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

            // The safe call skips onJob if element is still null when the body starts.
            jobRef.element?.let { callback.onJob(it) }

            // Highest priority candidate. A null match skips the block and moves on to the next
            // candidate, and the same holds for every when below.
            when (val commodity = typeMatch.element) {
                null -> {}
                else -> {
                    // An already bought commodity (isBuy other than 0) stops the whole run with
                    // false only when this flag is on; with the flag off the commodity is still
                    // offered.
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp29Enabled) {
                        controller.mCallback.onResult(false)
                        return@launch
                    }
                    // The configured mode picks which dialog is shown
                    when (AppConfig2.ahm29pValue) {
                        // Values 0 to 3 each wait and then try one show. Any other value runs none
                        // of these branches and falls through to the next candidate without a
                        // delay. For example, with a value of 2 the coroutine waits, calls
                        // showCenterDialogAd(commodity, false), and on a false return continues
                        // with typeSubMatch.
                        0 -> {
                            // The delay suspends without blocking the main thread. If the Job is
                            // cancelled during any delay here or below, the coroutine ends with a
                            // CancellationException and no onResult is sent.
                            delay(
                                controller.getDelayMillis(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.showFullScreenAd(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            ) {
                                controller.mCallback.onResult(true)
                                return@launch
                            }
                        }

                        1 -> {
                            delay(
                                controller.getDelayMillis(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.showCenterDialogAd(commodity, true)) {
                                controller.mCallback.onResult(true)
                                return@launch
                            }
                        }

                        2 -> {
                            delay(
                                controller.getDelayMillis(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.showCenterDialogAd(commodity, false)) {
                                controller.mCallback.onResult(true)
                                return@launch
                            }
                        }

                        3 -> {
                            delay(
                                controller.getDelayMillis(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                )
                            )
                            if (controller.showBottomDialogAd(commodity)) {
                                controller.mCallback.onResult(true)
                                return@launch
                            }
                        }
                    }
                }
            }

            // Second candidate: the same bought check, a delay, then showInteractionAd; a failed
            // show falls through to the next candidate rather than reporting false.
            when (val commodity = typeSubMatch) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp29Enabled) {
                        controller.mCallback.onResult(false)
                        return@launch
                    }
                    delay(
                        controller.getDelayMillis(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.showInteractionAd(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    ) {
                        controller.mCallback.onResult(true)
                        return@launch
                    }
                }
            }

            when (val commodity = typeSubMatchRef.element) {
                null -> {}
                else -> {
                    // The next three candidates all use showElementAd and differ in their match
                    // strings and in the AppConfig2 flag checked for an already bought commodity:
                    // isAosjp5Enabled here, then isAosjp3Enabled and isAosjp1Enabled.
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp5Enabled) {
                        controller.mCallback.onResult(false)
                        return@launch
                    }
                    delay(
                        controller.getDelayMillis(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.showElementAd(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            commodity
                        )
                    ) {
                        controller.mCallback.onResult(true)
                        return@launch
                    }
                }
            }

            when (val commodity = typeSubMatchB) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp3Enabled) {
                        controller.mCallback.onResult(false)
                        return@launch
                    }
                    delay(
                        controller.getDelayMillis(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.showElementAd(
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
                        controller.mCallback.onResult(true)
                        return@launch
                    }
                }
            }

            // Last matched candidate; when it is absent or its show fails, control reaches the
            // timed ad.
            when (val commodity = typeSubMatchC) {
                null -> {}
                else -> {
                    if (commodity.isBuy != 0 && AppConfig2.isAosjp1Enabled) {
                        controller.mCallback.onResult(false)
                        return@launch
                    }
                    delay(
                        controller.getDelayMillis(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    if (controller.showElementAd(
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
                        controller.mCallback.onResult(true)
                        return@launch
                    }
                }
            }

            // Reached only when no earlier branch returned. It is the only place that sets
            // HuafeiAdController.enabled, and only when showTimedAd reports success.
            if (controller.showTimedAd()) {
                HuafeiAdController.enabled = true
                controller.mCallback.onResult(true)
            } else {
                controller.mCallback.onResult(false)
            }
        }

        // Runs right after launch, so it receives the new Job while the coroutine is still pending
        // or running, not after it finishes.
        callback.onJobCompleted(jobRef.element)
    }
}
