package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which ARouter 1.5.2 links against; it is
 * AndroidX's Fragment under the old name.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
