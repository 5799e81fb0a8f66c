package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates, which the data-binding compiler generates for each
 * app: it hands on to the app module's mapper, com.caldara.main.app.DataBinderMapperImpl, which collects those
 * of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.caldara.main.app.DataBinderMapperImpl");
    }
}
