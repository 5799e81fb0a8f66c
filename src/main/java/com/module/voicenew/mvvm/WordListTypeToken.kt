/*
 * Gives Gson the full List<QjVoiceWordEntity> type for parsing.
 */
package com.module.voicenew.mvvm

import com.google.gson.reflect.TypeToken
import com.module.voicenew.bean.QjVoiceWordEntity

class WordListTypeToken : TypeToken<List<QjVoiceWordEntity>>(){}
