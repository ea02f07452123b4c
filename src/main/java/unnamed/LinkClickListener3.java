/*
 * Click handler for a fragment that sends view intents to fixed addresses, with the kind byte
 * choosing the target. openLink opens a home page for kind 0, a privacy page for 4 and a terms
 * page for any other value. openSocialPage opens Facebook for 1, Instagram for 2 and an X profile
 * for every other kind.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

public final class LinkClickListener3 implements Dismissable, ClickListener3{
    public  final BaseFragment3 host;
    /**
     * Set once in the constructor, and both methods switch on it, so a single value selects a
     * target in each method.
     */
    public final byte kind;


    @Override
    public boolean openLink(View v) {
        // A switch dispatches by label rather than by the order the cases are written in, so 4
        // reaches its own case even though it appears after default.
        switch (kind){

            case 0:
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exampleapp.example/")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    return false;
                }
            break;
            default:
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exampleapp.example/termsapp")));
                } catch (Exception e) {
                    return false;
                }
                break;
            case 4:
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exampleapp.example/privacyapp")));
                } catch (Exception e) {
                    return false;
                }
                break;

        }


        // Every path returns false, whether or not the launch succeeded.
        return false;
    }

    public LinkClickListener3(BaseFragment3 host, byte id) {
        this.kind = id;
        this.host = host;
    }


    @Override
    public void openSocialPage(View view) {

        final String urlFB = "https://www.facebook.com/ExampleApp/";
        final String urlFBl = "fb://page/PAGE_ID";
        final String urlIng = "https://www.instagram.com/exampleapp/";
        final String urlTwitter = "https://x.com/ExampleApp ";

        switch (kind){
            case 1:
                final Intent intent = new Intent(Intent.ACTION_VIEW);

                final Context context = host.getActivity();
                String facebookUrl = urlFB;
                // If the Facebook app package is installed and enabled, the fb page scheme is
                // used. Any lookup failure, including a package that is not found, keeps the web
                // address.
                if (context != null) {
                    try {
                        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                        if (applicationInfo.enabled) {
                            facebookUrl = urlFBl;
                        }
                    } catch (Throwable ignored) {
                    }
                }
                intent.setData(Uri.parse(facebookUrl));

                host.getActivity().startActivity(intent);
                break;
            case 2:
                Uri uri = Uri.parse(urlIng);
                Intent intent2 = new Intent(Intent.ACTION_VIEW,uri);
                // The intent first targets the Instagram app. If no activity handles it, the same
                // address is retried with no package so another app can open it, and any other
                // failure is swallowed.
                intent2.setPackage("com.instagram.android");
                try {
                    host.getActivity().startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    try {
                        host.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                    }
                } catch ( Exception e) {
                }
                break;
            // Every kind other than 1 and 2, including 0 and 4, opens the X profile.
            default:
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlTwitter)));
                } catch (android.content.ActivityNotFoundException anfe) {
                }
        }

    }


}
