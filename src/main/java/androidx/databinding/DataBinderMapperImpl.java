package androidx.databinding;

// What Android's build generates for the app: the merged mapper that DataBindingUtil creates by this name.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solrito.dennpro.DataBinderMapperImpl());
  }
}
