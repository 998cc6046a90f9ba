package androidx.databinding;

/**
 * The app's merged mapper, loaded by DataBindingUtil: it adds the mapper of every package that has
 * data-bound layouts (and, through their dependencies, core's and the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.briratia.hau.smarthome.core.DataBinderMapperImpl());
    addMapper(new com.briratia.hau.smarthome.splash.DataBinderMapperImpl());
    addMapper(new com.briratia.hau.smarthome.home.DataBinderMapperImpl());
    addMapper(new com.briratia.hau.smarthome.profile.DataBinderMapperImpl());
    addMapper(new com.briratia.hau.smarthome.onboarding.DataBinderMapperImpl());
  }
}
