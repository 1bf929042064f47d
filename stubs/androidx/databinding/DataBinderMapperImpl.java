// Stand-in for the mapper that the data-binding Gradle plugin writes for an app; it hands on to the app module's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallenia.videoduoduo.DataBinderMapperImpl());
    }
}
