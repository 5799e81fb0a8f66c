/*
 * Holds event name constants, each produced at class load by decoding byte arrays.
 */
package com.pelnovo.weather.events;

import unnamed.StringDecoder;

public interface QjEventConstant {
   //主页
   String HOME_PLAY_VOICE_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
   String AIR_QUALITY_POSITION_PACKUP = StringDecoder.decode(new byte[]{}, new byte[]{});

}
