// Small working replacement for the AppBrain SDK's cmn.ImageCallback: told when an image has loaded.
package cmn;

public interface ImageCallback {
  void onLoaded(Object image);
}
