/*
 * Response payload holding one encoded string, typhoon_v3. The presenter decodes it with DataCodec
 * and parses it into the typhoon list.
 */
package com.pelnovo.weather.business.typhoon.mvp.entitynew;

import java.io.Serializable;

public class QjTyphoonEntityNew implements Serializable {
    public String typhoon_v3;
}
