package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates in its static initialiser: it merges the
 * app's own mapper (and, through it, the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renlavel.gps.tracker.DataBinderMapperImpl());
  }
}
