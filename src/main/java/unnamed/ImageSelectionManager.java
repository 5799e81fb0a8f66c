/*
 * Process-wide state for picked images: a static list and a limit that is four by default. Every
 * lookup, membership test and removal compares images by their path string, not by object
 * identity.
 */
package unnamed;

import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.ArrayList;

public class ImageSelectionManager {
  public static ArrayList<QjImageInfoBean> selectedImages = new ArrayList<>();
  public static int maxCount = 4;

  /**
   * Returns the last position whose path matches. It returns 0 for an empty list and also when no
   * path matches, which is the same value as a match at the first slot.
   */
  public static int indexOf(QjImageInfoBean data) {
    if (UiUtils.isEmptyList(selectedImages)) {
      return 0;
    }
    int index = 0;
    int length = selectedImages.size();
    for (int i = 0; i < length; i++) {
      if (selectedImages.get(i).path.equals(data.path)) {
        index = i;
      }
    }
    return index;
  }

  public static int getMaxCount() {
    return maxCount;
  }

  public static boolean contains(QjImageInfoBean data) {
    for (QjImageInfoBean imageInfoBean : selectedImages) {
      if (imageInfoBean.path.equals(data.path)) {
        return true;
      }
    }
    return false;
  }

  /**
   * True once the selection reaches or passes the limit; for example, 4 selected with maxCount 4
   * gives true. Lowering the limit below the current size also reads as full.
   */
  public static boolean isFull() {
    UiUtils.setDoNothing(StringDecoder.decode(new byte[]{}, new byte[]{}));
    UiUtils.setDoNothing(StringDecoder.decode(new byte[]{},
        new byte[]{})+selectedImages.size());
    UiUtils.setDoNothing(StringDecoder.decode(new byte[]{},
        new byte[]{})+maxCount);
    return selectedImages.size() >= maxCount;
  }

  public static void clear() {
    // Puts in a new list instead of emptying the old one, so a reference taken earlier keeps the
    // old entries.
    selectedImages = new ArrayList<>();
  }

  public static boolean remove(QjImageInfoBean data) {
    for (QjImageInfoBean removeBean : selectedImages) {
      if (removeBean.path.equals(data.path)) {
        // Returning right after the removal stops the for-each loop from moving on over the
        // changed list, which would throw ConcurrentModificationException.
        selectedImages.remove(removeBean);
        return true;
      }
    }
    return false;
  }

  public static void setMaxCount(int max) {
    maxCount = max;
  }


}
