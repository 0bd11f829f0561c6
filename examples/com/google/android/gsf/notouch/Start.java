/*
 * Drives the sign-in app's activities with no device or user present. It sets up the services the
 * app binds to, reads the options, launches the chosen activity and then feeds it one input
 * argument at a time. The activity stack, together with its parallel list of request codes, takes
 * the place of the system's task. After every launch or input, settle() advances the main looper,
 * starts the activities requested for a result and delivers the results of the ones that finish.
 * show() prints each new screen once. When the last activity finishes, its result is kept as the
 * program's outcome, and the accounts and partner setting left on the device are printed.
 */
package com.google.android.gsf.notouch;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.firstparty.dataservice.AccountDataService;
import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.stubs.ServiceBroker;
import com.google.android.gms.stubs.UsageReportingService;
import com.google.android.gsf.GoogleSettingsContract;
import com.google.android.gsf.GoogleSettingsProvider;
import com.google.android.gsf.GservicesProvider;
import com.google.android.sss.ISecondScreenSetupService;
import com.google.android.sss.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches AddAccountActivity as the launcher does, plays the device's part (the
 * account service stand-in, the activities the app starts and the results they return) and takes
 * the user's input from the command line. Before the input, options set the scene:
 * <pre>
 *   --account NAME:PASSWORD    an account the sign-in service knows (again: a new password)
 *   --signed-in NAME:PASSWORD  such an account, already signed in on this device
 *   --two-step NAME:PASSWORD:CODE  such an account with two-step verification on, its user's
 *                              phone showing CODE
 *   --create                   start instead as CreateAccountActivity, which offers a new account
 *   --first-run                start as the setup wizard does, which goes on to the terms,
 *                              location and usage reporting choices
 *   --second-screen            offer setting up on another device: the second-screen app is
 *                              installed, enabled in Gservices, and the device is on Wi-Fi
 *   --web                      sign in and create accounts on the server's web page: its URL is
 *                              set in Gservices
 *   --update NAME              start instead as the authenticator's update-credentials request
 *   --token NAME SERVICE       start instead as an app asking for a token (GetTokenActivity)
 * </pre>
 * Input, one argument each: {@code #N} picks the Nth item shown, {@code #TEXT} the item reading
 * TEXT, {@code back} presses back, {@code phone} is the other device entering the code shown,
 * {@code phone:NAME:PASSWORD} signing in there, {@code page:NAME:PASSWORD} signing in on the web
 * page shown (or creating the account on a sign-up page), {@code page:CODE} entering the code from
 * the phone on the second step's web page, {@code captcha} types what the captcha image shows (the
 * start prints it, as the user reads it off the screen), anything else is typed and entered. Each
 * screen's text is printed and saved as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class Start {
    /** The account service stand-in, as the device's Play services would answer the bind. */
    final AccountDataService service = new AccountDataService(RuntimeEnvironment.getApplication());
    /** The usage reporting service stand-in, served through the broker as on the device. */
    final UsageReportingService usageReporting = new UsageReportingService();
    /** The activities on screen, the top last, and the request code each was started with. */
    private final List<ActivityController<? extends Activity>> stack =
            new ArrayList<ActivityController<? extends Activity>>();
    /**
     * Kept index for index in step with stack: push adds to both lists and startAndFinish removes
     * from both at the same index. -1 marks an activity that was launched, not started for a
     * result.
     */
    private final List<Integer> requestCodes = new ArrayList<Integer>();
    /**
     * The second-screen app's package, also used as the prefix of its service's class name.
     */
    private static final String SSS = "com.google.android.sss";
    /** The second-screen setup service, once offered. */
    private MainService secondScreen;
    /** The Gservices values, once one is set. */
    private GservicesProvider gservices;
    /** The result of the activity that ended the program. */
    int resultCode;
    /**
     * Stays null unless the last activity on the stack finished with a result intent.
     */
    Intent resultData;
    /** Whether each new screen is printed and saved, and how many were. */
    private boolean showing;
    /**
     * Counts the saved screens; it is pre-incremented, so the first file is screen-1.
     */
    private int screens;
    /**
     * The text of the screen printed last, so an unchanged screen is not printed again.
     */
    private String shown;

    public static void main(String[] args) {
        // main only hands the class and the arguments to Host.run; start() reads them back through
        // Host.args().
        Host.run(Start.class, args);
    }

    /**
     * Binding happens in the constructor, before start() launches anything, so that the app's
     * first bind to either service already finds it.
     */
    public Start() {
        Host.bind(GoogleAccountDataServiceClient.serviceIntent(), service);
        Host.bindBroker("com.google.android.gms.usagereporting.service.START",
                new ServiceBroker(usageReporting));
        Robolectric.setupContentProvider(GoogleSettingsProvider.class, GoogleSettingsContract.AUTHORITY);
    }

    @Test
    public void start() throws Exception {
        String[] args = Host.args();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class);
        int i = 0;
        // Options are read only at the start: the first argument that does not begin with "--"
        // ends them, and i stays at that index for the input loop below.
        for (; i < args.length && args[i].startsWith("--"); i++) {
            String option = args[i];
            // The flags with no value all continue. Because --create, --update and --token each
            // replace the launch intent, a firstRun extra put on it by an earlier --first-run is
            // lost.
            if (option.equals("--create")) {
                launch = new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class);
                continue;
            } else if (option.equals("--first-run")) {
                launch.putExtra("firstRun", true);
                continue;
            } else if (option.equals("--second-screen")) {
                offerSecondScreen();
                continue;
            } else if (option.equals("--web")) {
                gservices().put("androidtv:web_auth_login_url", AccountDataService.SIGN_IN_PAGE);
                continue;
            }
            // Every other option takes the next argument as its value; an option given last, with
            // no value after it, runs past the end of args.
            String value = args[++i];
            if (option.equals("--account")) {
                // The split limit of 2 keeps any further colons in the password, so "ann:p:w"
                // gives name "ann" and password "p:w".
                service.putAccount(value.split(":", 2)[0], value.split(":", 2)[1]);
            } else if (option.equals("--two-step")) {
                // The limit of 3 leaves the code as everything after the second colon.
                String[] account = value.split(":", 3);
                service.putAccount(account[0], account[1]).putTwoStep(account[0], account[2]);
            } else if (option.equals("--signed-in")) {
                signIn(value.split(":", 2)[0], value.split(":", 2)[1]);
            } else if (option.equals("--update")) {
                launch = updateCredentialsIntent(value);
            } else if (option.equals("--token")) {
                // --token takes two values, the account name and then the service, so it advances
                // i twice.
                launch = tokenIntent(value, args[++i]);
            } else {
                throw new IllegalArgumentException("unknown option " + option);
            }
        }
        // Screens are shown only from here on, so the setup done by the options prints nothing.
        showing = true;
        launch(launch);
        // Stops when the stack empties; any input left over after the app finished is not used.
        for (; i < args.length && top() != null; i++) {
            System.out.println("> " + args[i]);
            input(args[i]);
        }
        if (top() == null) {
            // RESULT_OK and RESULT_CANCELED are printed by name, any other code as its number,
            // followed by the result's extras when there are any.
            System.out.println("finished: " + (resultCode == Activity.RESULT_OK ? "RESULT_OK"
                    : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : resultCode)
                    + (resultData != null && resultData.getExtras() != null
                            ? " " + resultData.getExtras() : ""));
        }
        for (Account account : AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts()) {
            System.out.println("account on the device: " + account.name);
        }
        String optIn = GoogleSettingsContract.Partner.getString(
                RuntimeEnvironment.getApplication().getContentResolver(), "network_location_opt_in", null);
        if (optIn != null) {
            System.out.println("partner setting network_location_opt_in: " + optIn);
        }
    }

    /** Prints and saves the screen when it shows something new. */
    private void show(String screen) throws Exception {
        // Returns when showing is off, when nothing is on screen, or when the text equals the
        // screen shown last. settle() calls this on every step, and this check keeps each screen
        // to one print.
        if (!showing || top() == null || screen.equals(shown)) {
            return;
        }
        shown = screen;
        System.out.println("[" + top().getClass().getSimpleName() + "]");
        Host.show(top(), "target/screen-" + ++screens);
        List<View> items = items(top());
        for (int n = 0; n < items.size(); n++) {
            // Items are numbered from 1, the numbering that a "#N" input picks by.
            System.out.println("#" + (n + 1) + " " + ((TextView) items.get(n)).getText());
        }
        // The captcha's answer is printed only while its image view is actually showing.
        View captcha = top().getWindow().getDecorView().findViewById(R.id.wizard_captcha);
        if (captcha != null && captcha.isShown()) {
            System.out.println("the image shows " + service.captchaShown());
        }
    }

    /** Signs the account in on the device, as an earlier setup would have. */
    void signIn(String name, String password) {
        // The account is put into the service before the sign-in, so the sign-in request finds the
        // name and password.
        service.putAccount(name, password);
        service.signIn(new AccountSignInRequest().setAccountCredentials(
                new AccountCredentials().setAccountName(name).setPassword(password)));
    }

    /** Installs the second-screen setup app's service, enables it in Gservices, and goes on Wi-Fi. */
    void offerSecondScreen() {
        Application app = RuntimeEnvironment.getApplication();
        secondScreen = Robolectric.setupService(MainService.class);
        // Binds the service's own binder under the app's component name, so the sign-in app's bind
        // to that component reaches this service.
        Host.bind(new Intent().setComponent(new ComponentName(SSS, SSS + ".MainService")),
                secondScreen.onBind(null));
        PackageInfo sss = new PackageInfo();
        sss.packageName = SSS;
        sss.applicationInfo = new ApplicationInfo();
        sss.applicationInfo.packageName = SSS;
        // Installs the package so that a lookup of it in the package manager finds the
        // second-screen app.
        shadowOf(app.getPackageManager()).installPackage(sss);
        gservices().put("androidtv:second_screen_setup", "true");
        // An active, connected Wi-Fi network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The Gservices provider, registered as the device has it. */
    GservicesProvider gservices() {
        // Registered on first use and reused afterwards, so --second-screen and --web both write
        // to the same provider.
        if (gservices == null) {
            gservices = Robolectric.setupContentProvider(GservicesProvider.class, "com.google.android.gsf.gservices");
        }
        return gservices;
    }

    /** What an account authenticator starts to update an account's credentials. */
    static Intent updateCredentialsIntent(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), CreateOrAddAccountActivity.class)
                .putExtra("username", name);
    }

    /** An app's request for a token of {@code service}. */
    static TokenWorkflowRequest tokenRequest(String name, String service) {
        return new TokenWorkflowRequest().setAccountName(name).setService(service)
                .setCallingAppDescription(new AppDescription("com.example.app", 10123, "s", "s"));
    }

    /** What an app's request for a token of {@code service} starts. */
    static Intent tokenIntent(String name, String service) {
        return new GetTokenActivity.IntentBuilder(RuntimeEnvironment.getApplication(),
                tokenRequest(name, service)).build();
    }

    Activity top() {
        // null once the stack is empty, which is what ends the input loop and the settle loop's
        // work.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Launches the activity the intent names and lets it settle. */
    void launch(Intent intent) throws Exception {
        // -1 as the request code means no activity below this one gets its result; if it is the
        // last to finish, its result becomes the program's result.
        push(intent, -1);
        settle();
    }

    private void push(Intent intent, int requestCode) throws Exception {
        // The intent has to name its component explicitly, because the class to build is loaded by
        // that name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            // The current top is paused and stopped before the new activity is set up, in the
            // order the system would follow.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // Recorded at the same index as the controller just added to stack.
        requestCodes.add(requestCode);
    }

    /** Gives one input to the top activity and lets it settle. */
    void input(String input) throws Exception {
        if (input.equals("back")) {
            // onBackPressed usually finishes the activity, and the following settle() then pops it
            // and hands back its result.
            top().onBackPressed();
        } else if (input.equals("phone")) {
            // Reads the display code from the service's own interface and reports a connection
            // with it, as the other device would after the user entered the code there.
            secondScreen.secondScreenConnected(ISecondScreenSetupService.Stub.asInterface(
                    secondScreen.onBind(null)).getDisplayCode(), "Mozilla/5.0 (Linux; Android) Mobile");
        } else if (input.startsWith("phone:")) {
            // The limit of 3 keeps colons inside the password.
            String[] credentials = input.split(":", 3);
            secondScreen.secondScreenSignIn(credentials[1], credentials[2]);
        } else if (input.startsWith("page:")) {
            page(input.split(":", 3));
        } else if (input.startsWith("#")) {
            pick(input.substring(1)).performClick();
        } else {
            // Text goes into the first visible EditText found depth-first on the screen.
            EditText edit = edit(top().getWindow().getDecorView());
            if (edit == null) {
                throw new IllegalStateException("no text to type into on this screen");
            }
            // For "captcha" it types the answer the service shows; it is then entered with the
            // done action, as the keyboard's enter key would.
            edit.setText(input.equals("captcha") ? service.captchaShown() : input);
            edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        settle();
    }

    /**
     * Plays the web page on screen, which Robolectric does not load: the user signs in on it or
     * enters the code from their phone, and the page redirects with the server's result as a web
     * view would, through its client.
     */
    private void page(String[] input) {
        // Expects a fragment in the content area that holds a web_view.
        Fragment page = top().getFragmentManager().findFragmentById(android.R.id.content);
        WebView webView = (WebView) page.getView().findViewById(R.id.web_view);
        // Two parts, as in "page:CODE", are a code for the second step, checked against the page's
        // URL; three parts are a name and password, signed in or signed up depending on the
        // fragment's isSignUp argument.
        String redirect = input.length == 2 ? service.secondStep(webView.getUrl(), input[1])
                : service.webSignIn(input[1], input[2], page.getArguments().getBoolean("isSignUp"));
        // null from the service means the page refuses the input, and the screen stays as it was.
        if (redirect == null) {
            System.out.println("the page refuses");
        } else {
            // Hands the redirect URL to the page's web view client, as a real web view would do
            // when the page navigates.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        }
    }

    /**
     * An exact text match is tried first, so with an item reading "2", "#2" picks that item and
     * not the second one. Otherwise the text must be a number from 1 to the item count, or parsing
     * and indexing throw.
     */
    private View pick(String item) {
        List<View> items = items(top());
        for (View view : items) {
            if (((TextView) view).getText().toString().equals(item)) {
                return view;
            }
        }
        return items.get(Integer.parseInt(item) - 1);
    }

    /** The items the user can pick on the activity's screen, in order. */
    static List<View> items(Activity activity) {
        List<View> items = new ArrayList<View>();
        collect(activity.getWindow().getDecorView(), items);
        return items;
    }

    private static void collect(View view, List<View> items) {
        // A view that is not VISIBLE is skipped together with everything it contains.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only clickable TextViews count as items, Buttons among them since they are TextViews.
        if (view instanceof TextView && view.hasOnClickListeners()) {
            items.add(view);
        }
        // Children are visited in order and depth-first, so items come out in view-tree order,
        // which is also the order used to number them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }

    private static EditText edit(View view) {
        // Same depth-first order as collect(): the first visible EditText wins, and a hidden group
        // is not searched.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = edit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    /**
     * Runs the device until the app waits for the user: its background work is done, the
     * activities it started are on screen, those that finished have handed their results back, and
     * the screen has stayed the same for three seconds of the device's time. Each new screen on
     * the way is shown.
     */
    void settle() throws Exception {
        String last = null;
        // quiet counts back-to-back steps with no change. Twelve steps of 250 ms of looper time is
        // 3000 ms, the three seconds the screen must stay unchanged.
        for (int quiet = 0; quiet < 12; ) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // Activities are started and finished before the screen is read, so the text belongs
            // to the current top.
            boolean changed = startAndFinish();
            String screen = top() == null ? "" : Host.text(top());
            show(screen);
            // A started or finished activity, a busy background thread or a different screen each
            // reset the count to zero.
            quiet = changed || busy() || !screen.equals(last) ? 0 : quiet + 1;
            last = screen;
            // A real pause, so that background threads make progress between looper steps.
            Thread.sleep(20);
        }
    }

    /** True while a thread of the app is working in the background. */
    private static boolean busy() {
        // Looks at every thread's current stack. The calling thread is skipped, since it is
        // running settle() itself.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                // Start lives in the same package tree, so its own frames, including those of its
                // nested classes, which share the prefix, are left out.
                if (frame.getClassName().startsWith("com.google.android.gsf.")
                        && !frame.getClassName().startsWith(Start.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the activities the app asked for and hands back the results of those that finished. */
    private boolean startAndFinish() throws Exception {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        // Drains every activity the top asked for. Each one pushed becomes the new top, so an
        // activity that starts another one in onCreate is picked up on the same pass.
        while (top() != null
                && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            push(started.intent, started.requestCode);
            changed = true;
        }
        // Scans from the top down, so removing index i does not shift any index still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            ShadowActivity shadow = shadowOf(activity);
            stack.remove(i).pause().stop().destroy();
            // requestCodes.remove(i) always runs, since it is the left operand, which keeps the
            // two lists in step. The result goes to the activity just below only if this one was
            // started for a result.
            if (requestCodes.remove(i) >= 0 && i > 0) {
                shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(),
                        shadow.getResultCode(), shadow.getResultIntent());
            } else if (stack.isEmpty()) {
                resultCode = shadow.getResultCode();
                resultData = shadow.getResultIntent();
            }
            // When the removed activity was the top, i now equals the size, and the activity under
            // it comes back to the foreground.
            if (i > 0 && i == stack.size()) {
                stack.get(i - 1).restart().resume();
            }
            changed = true;
        }
        return changed;
    }
}
