package androidx.databinding;

/** The app's merged mapper, which DataBindingUtil creates: the app's own layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.peltafen.onkormanyzatom.DataBinderMapperImpl());
  }
}
