/*
 * Gson type token that keeps the generic map type when parsing saved entities.
 */
package com.pelnovo.weather.business.voice.delegate

import com.google.gson.reflect.TypeToken
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity

internal class SpeechAudioMapToken : TypeToken<LinkedHashMap<String, QjSpeechAudioEntity>>()
