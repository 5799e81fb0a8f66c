package com.pelnovo.weather.business.voice.delegate

import com.google.gson.reflect.TypeToken
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity

/**
 * 音频实体映射的 Gson 类型
 */
class AudioMapTypeToken : TypeToken<LinkedHashMap<String, QjSpeechAudioEntity>>()
