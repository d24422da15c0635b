/*
 * Each constant is read once from the native library through PlibWrapperJNI when this interface is
 * initialized, so the loaded library determines its values. None of them is fixed in Java.
 */
package ru.mivitra.cmp.plibwrapper;

public interface PlibWrapperConstants {
  public final static int ANDROID_WRAP = PlibWrapperJNI.ANDROID_WRAP_get();
  public final static int PAPI_TxFileFragmetMaxSize = PlibWrapperJNI.PAPI_TxFileFragmetMaxSize_get();
  public final static int PAPI_RxFileFragmetMaxSize = PlibWrapperJNI.PAPI_RxFileFragmetMaxSize_get();
  public final static int PAPI_TestFragmetMaxSize = PlibWrapperJNI.PAPI_TestFragmetMaxSize_get();
}
