package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler would generate it: one mapper per module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.miriria.yy_image_editor.DataBinderMapperImpl());
        addMapper(new com.miriria.tool.DataBinderMapperImpl());
        addMapper(new com.vd.video.DataBinderMapperImpl());
        addMapper(new com.ja.eoito.DataBinderMapperImpl());
    }
}
