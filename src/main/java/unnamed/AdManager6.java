/*
 * Provides a single app-wide entry point that forwards ad requests and listener calls to a
 * QjUserService. getInstance returns the one instance held by SingletonHolder. getUserService
 * fetches the service from ServiceLocator on first use and caches it in userService. preloadAd and
 * loadAd both build an AdViewHolder through the service; one triggers preload and the other
 * returns the holder's view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.service.user.QjUserService;

public class AdManager6 {

    public QjUserService userService;

    public static AdManager6 getInstance(){
        return SingletonHolder.instance;
    }


    //预加载广告
    public void preloadAd(String placeId, ComponentActivity ac, String flTag, AdConfig3 adRequest){
        // Any exception, including one from a missing service, is printed and swallowed, so the
        // caller gets no failure signal.
        try {
            AdViewHolder holder = getUserService().createPayHandler(placeId, ac, flTag, adRequest);
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.hashCode());
            holder.preload();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public View loadAd(String placeId, ComponentActivity ac, String flTag, AdConfig3 adRequest){
        View adView = null;
        try {
            AdViewHolder holder = getUserService().createPayHandler(placeId, ac, flTag, adRequest);
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.hashCode());
            // On failure adView stays null; passed to AdDialog, a null makes its show() dismiss
            // immediately.
            adView = holder.getView();
        }catch (Exception e){
            e.printStackTrace();

        }
        return adView;
    }

    public void addAdListener(AdRequest request) {
        getUserService().unregisterUserListener(request);
    }

    public void removeAdListener(AdCallback adCallback){
        getUserService().setUserListener(adCallback);
    }

    public final QjUserService getUserService() {
        // Looked up once; later calls reuse the cached service.
        if(this.userService == null){
            this.userService = ServiceLocator.getInstance().getService(QjUserService.class);
        }
        return this.userService;
    }

    public static class SingletonHolder {
        public static AdManager6 instance = new AdManager6();
    }

}
