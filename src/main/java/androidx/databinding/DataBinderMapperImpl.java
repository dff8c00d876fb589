package androidx.databinding;

/**
 * The app's merged mapper, the one DataBindingUtil asks. It holds the app module's mapper, which brings in
 * the mappers of its dependencies (lib_base and the base adapters) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.app.lock.DataBinderMapperImpl());
    }
}
