// Stand-in for AnyPermission's request callback (library not served).
package per.goweii.anypermission;

public interface RequestListener {
    void onSuccess();

    void onFailed();
}
