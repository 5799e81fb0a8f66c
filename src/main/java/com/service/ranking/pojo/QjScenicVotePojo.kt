package com.service.ranking.pojo

/**
 * <pre>
 *     desc   : 景区投票
 * </pre>
 */

data class QjScenicVotePojo(
    var scenicId: String? = null,
    var scenicName: String? = null,
    var score: String? = null,
    var ranking: String? = null,
    var userEnergy: Int = 0,
    var headerImg: String? = null,
    var contentImgList: ArrayList<String> = arrayListOf()
)
