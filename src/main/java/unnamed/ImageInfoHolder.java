/*
 * Holds a list of QjImageInfoBean; the list passed in is stored and returned as is, not copied.
 */
package unnamed;

import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.ArrayList;

public class ImageInfoHolder {
    public final ArrayList<QjImageInfoBean> images;

    public ImageInfoHolder(ArrayList<QjImageInfoBean> items) {
        this.images = items;
    }

    public ArrayList<QjImageInfoBean> getImages(){
        return this.images;
    }

}
