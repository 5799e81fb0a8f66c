package unnamed;

import com.service.user.bean.QjRightsBean;

import java.util.List;

/**
 * Receives the user's member rights once they are fetched (an empty list when there are none).
 */
public interface AdRequest {

    void onResult(List<QjRightsBean.RightDTO> rights);
}
