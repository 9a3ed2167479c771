// Stand-in for androidx.mediarouter's MediaRouteDialogFactory (not served here): the factory of a
// MediaRouteButton's route dialogs. No media route is found on this machine (see
// MediaRouteButton), so the stand-in makes no dialog.
package androidx.mediarouter.app;

public class MediaRouteDialogFactory {
}
