package app.download.aidl;

/**
 * 摘要: 空标记接口。
 */
public interface EmptyMarker {
}
