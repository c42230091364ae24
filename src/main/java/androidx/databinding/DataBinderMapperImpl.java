/*
 * Framework-side mapper root: it registers the app's generated mapper as its only delegate.
 */
package androidx.databinding;

/** Instantiated by DataBindingUtil: hands every layout lookup to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvatix.storysaver.DataBinderMapperImpl());
    }
}
