package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates, which the data-binding compiler generates for each
 * app: it hands on to the app module's mapper (in com.caldara.main.app), which collects those
 * of the other modules. They are named by package, not linked, so that each loads as its module comes into the build
 * (left-out.txt); while the app module's mapper is out, the modules' mappers are named one by one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.caldara.main.app");
        addMapper("com.caldara.main");
        addMapper("com.comm.common_sdk");
        addMapper("com.component.modifycity");
        addMapper("com.jalriria.component.share");
        addMapper("com.module.core.user");
        addMapper("com.module.luckdraw");
        addMapper("com.module.panorama");
        addMapper("com.module.redpacket");
        addMapper("com.module.shopping");
        addMapper("com.module.surrounding");
        addMapper("com.module.video");
        addMapper("com.module.voicenew");
        addMapper("com.module.weatherlist");
        addMapper("com.pelnovo.weather");
    }
}
