/*
 * Decides whether to show a survey web form for a named app event. It does this from deployment
 * rules that a feedback server returns, and it can run either as an Android Activity or as a plain
 * object built with a Context. A call to startForEvent sets triggerName and calls start, which
 * either posts sessionData through ServerSubmitTask or evaluates the rule already held. The reply
 * reaches parseResponse on the main thread, which selects the first deployment rule listing the
 * trigger and stores it in the shared rule and triggers fields. evaluateRules then applies the
 * rule's restrictions and either opens a form activity or reports the outcome through
 * EvaluationCallback. Per-rule "triggered" flags and their dates are kept in app-private files
 * through readCache and writeCache.
 */
package com.oblanor.mopinionsdkweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Oblanor extends Activity {

    /**
     * Returns a uniform value in the inclusive range [min, max]: with (0, 99), nextInt(100) yields
     * 0..99 and adding 0 keeps it there. A new Random is made on every call.
     */
    public int randomInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }
    /**
     * Receives the evaluation outcome when the form is not shown directly, or when server-side
     * execution is refused. The message is the trigger name, formKey comes from the rule or is
     * null, and data holds success and formKey, or is null when the rule has no formKey.
     */
    public interface EvaluationCallback {
        void onEvaluated(boolean success, String message, String formKey, JSONObject data);
    }

    /**
     * When true, launchForm opens the web form through OblanorWeb; when false it opens OblanorForm
     * instead.
     */
    public Boolean screenshotEnabled = true;
    public Boolean autoStart = false;
    public String apiKey;
    public boolean testMode = false;
    /**
     * Only read in onCreate, where it swaps serverUrl for devServerUrl, so it has an effect only
     * when Android creates this class as an activity.
     */
    public boolean useLocalServer = false;
    public String devServerUrl = "https://dev-tunnel.example";

    /**
     * Makes needsScreenshot return true whatever fields the rule contains.
     */
    public Boolean forceScreenshot = false;
    public Boolean secureMode = false;
    /**
     * Event name with spaces turned into underscores, or null; it is matched against each rule's
     * events list and also passed to HttpPoster.
     */
    public String triggerName = "";
    /**
     * Used for the file cache and for starting activities. getScreenDimensions and
     * captureScreenshot cast it to Activity, so those two need an Activity here.
     */
    public Context context;
    public Intent intent;
    public String userAgent;
    /**
     * Holds "width x height" once onCreate has run; until then it is empty and is posted as an
     * empty string.
     */
    public String screenSize = "";

    /**
     * When true, the server evaluates rules and its "execute" flag decides; parseResponse can turn
     * it on but nothing shown turns it off again.
     */
    public Boolean serverSide = false;
    /** The setting (a system property) that holds the survey server's address, if not the default one. */
    public static final String SERVER_SETTING = "oblanor.url";
    /**
     * Read once, when the instance is built, from the system property, falling back to the default
     * address when that property is unset.
     */
    public String serverUrl = System.getProperty(SERVER_SETTING, "https://feedback-api.example");
    /**
     * Request body posted by ServerSubmitTask. Writers lock on it because the background task and
     * saveTriggered on the calling thread both modify it.
     */
    public JSONObject sessionData = new JSONObject();

    /**
     * The selected deployment rule. It stays an empty object until parseResponse finds a match, so
     * every lookup on it fails and each check falls back to its default.
     */
    public JSONObject rule = new JSONObject();
    /**
     * Events of the selected rule; null before the first reply, which makes the local branch of
     * evaluateRules fall through.
     */
    public ArrayList<String> triggers;

    public String logTag = "Oblanor SDK";
    public JSONObject streamData = new JSONObject();
    public JSONObject metaData = new JSONObject();
    /**
     * Starts at 1, and start posts to the server only while it is 1 and serverSide is false.
     * parseResponse sets it to 2 when the server takes over.
     */
    public int phase = 1;
    
    /**
     * When false, evaluateRules skips every restriction check and goes straight to showing the
     * form.
     */
    public boolean notifyEnabled = true;
    /**
     * When false, results go to the callback instead of opening a form.
     */
    public boolean showForm = true;
    public EvaluationCallback callback = null;

    //no-argument constructor used when started as an activity
    public Oblanor() {
        // Android creates activities through this constructor, so the activity serves as its own
        // context.
        this.context = this;
    }

    //constructor without testmode
    public Oblanor(Context context, String apiKey){
        // Same as the three-argument constructor with testMode off.
        this(context, apiKey, false);
    }
    //constructor
    public Oblanor(Context context, String apiKey, boolean testMode) {

        //set test mode
        this.testMode = testMode;

        //internal log
        String packageName = getClass().getPackage().getName();
        // Takes the last package segment as a log label, for example "a.b.c" gives "c".
        int startIndex = packageName.lastIndexOf('.') + 1;
        logDebug(packageName.substring(startIndex)+ " version", this.getVersion());

        //setup SDK --> initialize..
        if(context == null) { logAlert("Oblanor error", "Need context", true);}
        // The context is stored even when it is null; the missing context only produces a log
        // call.
        this.context = context;
        this.apiKey = apiKey;
        if(this.autoStart && !this.serverSide) {
            this.start();
        }
    }
    /**
     * Posts the request off the main thread. onPostExecute then runs on the main thread, so
     * parsing and any activity launch happen there.
     */
    public class ServerSubmitTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... args) {

            String feedbackServerResponse = null;
            // sendData passes the API key as the only argument.
            String apiKey = args[0];

            //setup the data in Java object
            String json;
            // The two fields are added and the body is serialised under one lock, so the posted
            // JSON is a consistent snapshot even if saveTriggered writes at the same time.
            synchronized (sessionData) {
                //add user agent
                try {
                    sessionData.put("userAgent", userAgent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //add screen size
                try {
                    sessionData.put("screenSize", screenSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //execute it
                json = sessionData.toString();
            }
            HttpPoster feedbackServerPoster = new HttpPoster();
            // serverSide and triggerName travel with the body, so the server can tell a
            // first-phase fetch from a server-side evaluation request.
            feedbackServerResponse = feedbackServerPoster.post(apiKey, serverSide, triggerName, json, serverUrl, secureMode);
            return feedbackServerResponse;
        }

        @Override
        public void onPostExecute(String result) {
            // The result string goes straight to parseResponse on the outer instance.
            Oblanor.dispatchResponse(Oblanor.this, result);
        }
    }
    /**
     * Static hand-off from the task to the instance's parseResponse.
     */
    public static void dispatchResponse(Oblanor oblanorInstance, String response){
        Oblanor instance = oblanorInstance;
        instance.parseResponse(response);
    }

    //oblanor functions
    public final void start() {

        //send events to the server first, or evaluate the known rules locally --> based on phase + server side
        this.userAgent = System.getProperty("http.agent");
        // userAgent is re-read from the http.agent property on every start and posted later by
        // ServerSubmitTask.
        logDebug("user agent", this.userAgent);
        logDebug("screen size", this.screenSize);
        // The first call with local evaluation fetches the deployment. Once the server has
        // switched to server-side, or phase is no longer 1, start goes to evaluateRules instead.
        if(!this.serverSide && (this.phase == 1)){
            logDebug("check", "API");
            sendData(); //send events to see if webform needs to pops up
        } else {
            logDebug("existing", "triggers");
            evaluateRules(); //launch the webform from deployment instead
        }

    }

    public final void evaluateRules() {
        // On the server-side path, the cached triggered flag is added to sessionData and the data
        // is posted again; the reply's "execute" flag then decides in parseResponse. On the local
        // path the trigger must be among the selected rule's events, and the checks short-circuit
        // in this order: checkTrigger, passesPercentage, checkDate, checkTime, checkTarget.
        // passesPercentage saves the proactive triggered flag, so that flag is written before the
        // date, time and target checks run.
        if(this.serverSide && (triggerName != null)) { //SERVER SIDE, means has already sent events..
            saveTriggered();
            sendData(); //to server side for evaluation
        } else if(!this.serverSide && (this.triggers != null) && (this.triggers.contains(triggerName))) { //DEPLOYMENT exists and trigger in this list -->

            //local check if we can launch the webform might be triggered -- start restrictions!
            if(!notifyEnabled || (notifyEnabled && checkTrigger() && passesPercentage() && checkDate() && checkTime() && checkTarget())){
                // Reached when every check passed or notifyEnabled is off: the form opens if
                // showForm is set, otherwise the callback receives true.
                if(isShowForm()){
                    launchForm();
                } else if(notifyEnabled) {
                    notifyCallback(true);
                }

                return;
            }

        }
        // Any path that did not return above reports false, but only in callback-only mode.
        if(notifyEnabled && !isShowForm())
            notifyCallback(false);

        return;
    }

    /**
     * Produces {"name": "android", "version": Build.VERSION.RELEASE}; if reading the release
     * fails, both values stay empty strings.
     */
    public final JSONObject buildSystemInfo(){
        String mobileOS = "";
        String osVersion = "";

        //version details
        try {
            osVersion = Build.VERSION.RELEASE;
            mobileOS = "android";
        } catch(Exception e) {
            e.printStackTrace();
        }

        //save everything
        JSONObject systemInfo = new JSONObject();
        try {
            systemInfo.put("name", mobileOS);
        }
        catch (JSONException e) {
            logSdkError("error getting version name", true);
        }

        try {
            systemInfo.put("version", osVersion);
        }
        catch (JSONException e) {
            logSdkError("error getting version code", true);
        }

        return systemInfo;
    }

    /**
     * Compares exact strings, ignoring case, so "11" matches "11" but not "11.0". An empty first
     * entry allows any version: ["", "9"] passes on every device, while an empty array always
     * fails. Unreadable entries are logged and skipped.
     */
    public final boolean isVersionAllowed(JSONArray mVersions, String systemVersion){
        //loop through all allowed OS versions
        logSdk("versions allowed: " + mVersions.toString());
        logSdk("current version: " + systemVersion);
        for(int i=0; i<mVersions.length(); i++) {
            String allowedVersion;
            try {
                allowedVersion = mVersions.getString(i).trim();

                //empty first entry: any version is allowed
                if((i == 0) && (allowedVersion.equals(""))){
                    logSdk("yes, all versions allowed");
                    return true;
                }

                //if version fits - return true
                if(allowedVersion.equalsIgnoreCase(systemVersion)){
                    logSdk("yes, version allowed");
                    return true;
                }
            }
            catch (JSONException e) {
                logSdkError("error finding version", true);
            }

        }

        //no match -> fail..
        logSdk("no, version not allowed");
        return false;
    }

    /**
     * Applies only to proactive rules. Only the first object in "target" is read. A missing
     * target, object, os or version list allows the device, and any os other than "android"
     * rejects it.
     */
    public final boolean checkTarget() {
        String trigger = "";
        try { trigger = rule.getString("trigger");
        } catch (JSONException e) { /* everything handled fine */ }
        if(!trigger.equals("proactive")) {
            logDebug("check target", "yes, trigger is not proactive");
            return true;
        }
        // The version compared here is the OS release string from buildSystemInfo, not an API
        // level.
        JSONObject version = buildSystemInfo();
        String systemVersion;
        try {
            systemVersion = version.getString("version");
        }
        catch (JSONException e) {
            logSdkError("error getting system version", true);
            return true;
        }

        //get JSONArray of target
        JSONArray targets;
        try {
            targets = rule.getJSONArray("target");
        }
        catch (JSONException e){
            logSdk("No target found in deployment");
            return true;
        }

        if(targets.length() > 0){
            //targets exists...
            JSONObject target;

            //fetch first JSONObject in target
            try
            {
                target = targets.getJSONObject(0);
            }
            catch (JSONException e){
                logSdk("No object found in target");
                return true;
            }

                //fetch os
                try {
                    String mOS = target.getString("os");

                    //OS found so check if android is a match
                    if(mOS.equals("android")) {
                        logSdk("yes, Android is allowed");

                        //check now in array if the version is allowed
                        try {
                            JSONArray versions = target.getJSONArray("version");
                            logSdk("checking version");
                            return isVersionAllowed(versions, systemVersion);

                        }
                        catch (JSONException e) {
                            //no versions in array, allow any Android version...
                            logSdk("no version required");
                            return true;
                        }

                    } else {
                        logSdk("Android is not in target");
                        return false;
                    }
                }
                catch (JSONException e) {
                    logSdk("No OS found in target");
                    return true;
                }
        }
        else
        {
            //no OS set, so allow all....
            logSdk("no OS specified");
            return true;
        }
    }

    /**
     * Applies only to proactive rules that have a "clock" block. Both configured times are moved
     * onto today's date and compared with the current minute. "later" and "earlier" are strict,
     * and "between" excludes both ends. For example, at 14:30 with time 09:00 and time2 17:00,
     * diff is 5.5 h and diff2 is 2.5 h, so the check passes; at exactly 09:00 diff is 0 and it
     * fails. A missing block, a missing time2 or an unknown operator allows the form.
     */
    public final boolean checkTime() {
        String trigger = "";
        try { trigger = rule.getString("trigger");
        } catch (JSONException e) { /* everything handled fine */ }
        if(!trigger.equals("proactive")) {
            logDebug("check time", "yes, trigger is not proactive");
            return true;
        }

        //get time of deployment
        String operator = "";
        String time = "";

        //secondary time if operator = between
        String time2 = null;

        JSONObject deployClock;
        try {
            deployClock = rule.getJSONObject("clock");
            operator = deployClock.getString("operator");
            time = deployClock.getString("time");

            //if operator is between, load up the second time
            if(operator.equals("between")) {
                try {
                    time2 = deployClock.getString("time2");
                } catch (JSONException e) {
                    //ignore problem if no value is provided
                    logAlert("check time", "Ignoring problem in mandatory field time2:"+e.getMessage(), true);
                    return true;
                }
            }
        } catch (JSONException e) {
            return true; //ignore problem if no value is provided
        }

        //load the current time & reset values
        Calendar todayCal = Calendar.getInstance();
        // Seconds and milliseconds are cleared so that "exactly" matches for the whole configured
        // minute, since the parsed time also has zero seconds.
        todayCal.set(Calendar.SECOND, 0);
        todayCal.set(Calendar.MILLISECOND, 0);

        //convert the configured time to a calendar on today's date
        Calendar timeCal = parseTime(time, todayCal);
        // Parsing only "HH:mm" yields an instant on 1 January 1970, so the date part must be
        // replaced by today's before any difference is taken.
        timeCal = copyDateOf(timeCal, todayCal);

        //time difference now versus configured time
        long diff = todayCal.getTimeInMillis() - timeCal.getTimeInMillis();
        Calendar time2Cal = null;

        //get correct calculation method based on operator
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.GERMAN);
        // These strings are only used in log messages; the decision uses the millisecond
        // differences.
        String timeCurrentStr  = sdf.format(todayCal.getTime());
        String timePropStr = sdf.format(timeCal.getTime());

        String timePropStr2 = "";
        long diff2_loc = 0;

        // If a time fails to parse, parseTime returns the current minute, making diff or diff2
        // zero, so "later", "earlier" and "between" fail and "exactly" passes.
        if(time2 != null) {
            time2Cal = parseTime(time2, todayCal);
            time2Cal = copyDateOf(time2Cal, todayCal);

            // diff2 is measured the other way round (time2 minus now), so it is positive while now
            // is still before time2.
            diff2_loc = time2Cal.getTimeInMillis() - todayCal.getTimeInMillis();
             timePropStr2 = sdf.format(time2Cal.getTime());
        }
        final long diff2 = diff2_loc;

        //log
        logDebug("diff", Long.toString(diff));
        logDebug("diff 2", Long.toString(diff2));

        // Operator names are matched case-sensitively; any other value falls through to the final
        // allow.
        if(    operator.equals("later")    ){
			/* ---------- LATER ---------- */
            if(diff > 0) {
                logDebug("check time", "yes, "+timeCurrentStr+" is later than "+timePropStr);
                return true;
            } else {
                logDebug("check time", "no, "+timeCurrentStr+" is not later than "+timePropStr);
                return false;
            }
        } else if(operator.equals("earlier")) {
			/* ---------- EARLIER ---------- */
            if(diff < 0) {
                logDebug("check time", "yes, "+timeCurrentStr+" is earlier than "+timePropStr);
                return true;
            } else {
                logDebug("check time", "no, "+timeCurrentStr+" is not earlier than "+timePropStr);
                return false;
            }
        } else if(operator.equals("exactly")){
			/* ---------- EXACTLY ---------- */
            if(diff == 0) {
                logDebug("check time", "yes, "+timeCurrentStr+" is exactly "+timePropStr);
                return true;
            } else {
                logDebug("check time", "no, "+timeCurrentStr+" is not exactly "+timePropStr);
                return false;
            }
        } else if(operator.equals("between")) {
			/* ---------- BETWEEN ---------- */
            if((diff > 0) && (diff2 > 0) ) {
                logDebug("check time", "yes, "+timeCurrentStr+" is between "+timePropStr+" and "+timePropStr2);
                return true;
            } else {
                logDebug("check time", "no, "+timeCurrentStr+" is not between "+timePropStr+" and "+timePropStr2);
                return false;
            }
        }
        //by default, if something goes wrong, allow
        return true;
    }

    /**
     * Applies only to proactive rules that have a "date" block, with dates written as dd/MM/yyyy.
     * "later" and "earlier" are strict, "exactly" means the same calendar day, and "between"
     * excludes both end dates: with date on the 1st and date2 on the 10th of a month, only days 2
     * to 9 pass. A missing block, a missing date2 or an unknown operator allows the form.
     */
    public final boolean checkDate() {
        String trigger = "";
        try { trigger = rule.getString("trigger");
        } catch (JSONException e) { /* everything handled fine */ }
        if(!trigger.equals("proactive")) {
            logDebug("check date", "yes, trigger is not proactive");
            return true;
        }

        JSONObject deployDay;
        String operator="";
        String datestr="";
        String datestr2=null;
        try {
            deployDay = rule.getJSONObject("date");
            operator = deployDay.getString("operator");
            datestr = deployDay.getString("date");

            //if operator is between, load up the second date
            if(operator.equals("between")) {
                try {
                    datestr2 = deployDay.getString("date2");
                } catch (JSONException e) {
                    //ignore problem if no value is provided
                    logAlert("check date", "Ignoring problem in mandatory field date2: "+e.getMessage(), true);
                    return true;
                }
            }
        } catch (JSONException e) {
            return true; //ignore problem if no value is provided
        }


        // Setting both calendars to noon removes the time of day, so the sign of diff depends only
        // on which day is later.
        Calendar todayCal = noonOf(Calendar.getInstance());
        // An unparsable date comes back as today, so "exactly" then passes while "later" and
        // "earlier" fail.
        Calendar dateCal = noonOf(parseDate(datestr));

        //time difference now versus configured date
        long diff = todayCal.getTimeInMillis() - dateCal.getTimeInMillis();
        Calendar date2Cal = null;
        long diff2 = 0;
        String date2Str = "";

        //get correct calculation method based on operator
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.GERMAN);
        // Both strings end in 12:00 after noonOf, so comparing them below tests calendar-day
        // equality.
        String todayStr  = sdf.format(todayCal.getTime());
        String dateStr = sdf.format(dateCal.getTime());


        // datestr2 is only set for "between", so diff2 remains 0 for every other operator.
        if(datestr2 != null) {
            date2Cal =  noonOf(parseDate(datestr2));
            date2Str = sdf.format(date2Cal.getTime());
            diff2 = date2Cal.getTimeInMillis() - todayCal.getTimeInMillis();
        }


        if(    operator.equals("later")    ){
			/* ---------- LATER ---------- */
            if(diff > 0) {
                logDebug("check date", "yes, "+todayStr+" is later than "+dateStr);
                return true;
            } else {
                logDebug("check date", "no, "+todayStr+" is not later than "+dateStr);
                return false;
            }
        } else if(operator.equals("earlier")) {
			/* ---------- EARLIER ---------- */
            if(diff < 0) {
                logDebug("check date", "yes, "+todayStr+" is earlier than "+dateStr);
                return true;
            } else {
                logDebug("check date", "no, "+todayStr+" is not earlier than "+dateStr);
                return false;
            }
        } else if(operator.equals("exactly")){
			/* ---------- EXACTLY ---------- */
            if(todayStr.equals(dateStr)) {
                logDebug("check date", "yes, "+todayStr+" is exactly "+dateStr);
                return true;
            } else {
                logDebug("check date", "no, "+todayStr+" is not exactly "+dateStr);
                return false;
            }
        } else if(operator.equals("between")) {
			/* ---------- BETWEEN ---------- */
            if((diff > 0) && (diff2 > 0) ) {
                logDebug("check date", "yes, "+todayStr+" is between "+dateStr+" and "+date2Str);
                return true;
            } else {
                logDebug("check date", "no, "+todayStr+" is not between "+dateStr+" and "+date2Str);
                return false;
            }
        }
        //by default, if something goes wrong, allow
        return true;
    }

    /**
     * Parses dd/MM/yyyy. When parsing fails, or the result is null, the current date and time are
     * returned instead.
     */
    public final Calendar parseDate(String text){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date = new Date();
        try {
            Date parsed = sdf.parse(text);
            if (parsed != null) {
                date = parsed;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Parses HH:mm into a clone of cal. On failure the clone keeps cal's own instant, so the
     * caller sees no time difference.
     */
    public final Calendar parseTime(String text, Calendar cal){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.GERMAN);
        Date time = cal.getTime();
        try {
            time = sdf.parse(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar time2Cal = (Calendar) cal.clone();
        time2Cal.setTime(time);
        return time2Cal;
    }

    /**
     * Example: "add to cart" becomes "add_to_cart"; only plain spaces are replaced.
     */
    public final String replaceSpaces(String name){
        return name.replace(" ", "_");
    }
    /**
     * Returns a clone that keeps oldCal's time of day but takes its year, month and day from
     * newCal; neither argument is changed.
     */
    public final Calendar copyDateOf(Calendar oldCal, Calendar newCal)
    {
        Calendar updatedCal = (Calendar)oldCal.clone();
        //copy date
        updatedCal.set(Calendar.YEAR, newCal.get(Calendar.YEAR));
        updatedCal.set(Calendar.MONTH, newCal.get(Calendar.MONTH));
        updatedCal.set(Calendar.DATE, newCal.get(Calendar.DATE));
        return updatedCal;
    }

    /**
     * Returns a clone set to 12:00:00.000 on the same day.
     */
    public final Calendar noonOf(Calendar oldCal)
    {
        Calendar updatedCal = (Calendar)oldCal.clone();

        updatedCal.set(Calendar.HOUR_OF_DAY, 12);
        updatedCal.set(Calendar.MINUTE, 0);
        updatedCal.set(Calendar.SECOND, 0);
        updatedCal.set(Calendar.MILLISECOND, 0);

        return updatedCal;
    }

    /**
     * A "passive" trigger always passes. A "proactive" one passes when its cached flag is absent
     * or false, or when its session has expired. A missing trigger or any other value fails. The
     * cache key is "triggered_" plus the rule id, the same key that setTriggered2 writes.
     */
    public final boolean checkTrigger() {
        //check if no existing session yet
        String ruleId = getRuleId();
        logDebug("rule id", ruleId);

        String trigger = "";
        try { trigger = rule.getString("trigger");
        } catch (JSONException e) { logAlert("error parsing rule JSON", "no trigger found", true); return false;}

        logDebug("trigger", trigger);

        //a passive might still run...
        if(trigger.equals("passive")) {
            logDebug("cache OK", "passive");
            return true;
        }

        //proactive: only if never triggered or the session has expired
        if(trigger.equals("proactive") && ((!readCacheAsBoolean("triggered_"+ruleId)) || (isSessionExpired("triggered_"+ruleId)))){
            logDebug("cache OK", "proactive");
            return true;
        }

        //never trigger a popup again...
        logDebug("cache NOT OK!", "cache NOT OK!");
        return false;
    }

    /**
     * Counts whole days from the saved "<name>_date" day to today and expires once that count
     * reaches the rule's "session" length, which defaults to 30. For example, a date saved 10 days
     * ago with session 7 gives 10 >= 7, so the form may show again. A missing date reads as today,
     * giving 0 days.
     */
    public final Boolean isSessionExpired(String sessionName){
        //date check session
        Calendar sessionExpiryCalendar = readCacheDate(sessionName);
        sessionExpiryCalendar = startOfDay(sessionExpiryCalendar);
        Calendar currentDateCalendar = startOfDay(Calendar.getInstance());

        //time difference now versus saved cache time
        long diff = currentDateCalendar.getTimeInMillis() - sessionExpiryCalendar.getTimeInMillis();
        // 86400000 is the number of milliseconds in a day; integer division drops any partial day.
        long daysBetween = diff / 86400000L;

        //overflow
        int days = Integer.MAX_VALUE;
        try
        {
            //prevent overflow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                // If the conversion throws, days keeps Integer.MAX_VALUE and the session counts as
                // expired.
                days = Math.toIntExact(daysBetween);
            }
            else
            {
                //Math.toIntExact() is not available below API 24
                long longdays = daysBetween;

                // The value is cast only when its upper 32 bits are all zero; a negative count has
                // those bits set and throws.
                if ((longdays & 0xffffffff00000000L) == 0)
                    days = (int)longdays ;
                else
                    throw new ArithmeticException("Day's value too large");
            }
        }
        catch(ArithmeticException e) { logDebug("Session days calculation error", e.getMessage()); }

        //get session length in days
        int sessionLengthInDays;
        try {
            // rule.getInt also accepts numeric strings such as "14".
            sessionLengthInDays = rule.getInt("session");
        } catch (JSONException e) {
            //set default to 30
            sessionLengthInDays = 30;
            logAlert("session", "no session, set to "+sessionLengthInDays, true);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String sessionStr = sdf.format(sessionExpiryCalendar.getTime());
        String todayStr = sdf.format(currentDateCalendar.getTime());

        logDebug("session date", sessionStr);
        logDebug("today", todayStr);
        logDebug("days", Integer.toString(days));
        logDebug("session", Integer.toString(sessionLengthInDays));


        if(days >= sessionLengthInDays) {
            logAlert("session", "session expired, show again", true);
            return true;
        }
        logAlert("session", "still in same session, don't show", true);
        return false;

    }

    /**
     * True when forced, or when any entry in the rule's "fields" array has type 17. Fields checked
     * before a JSON error still count, but a missing array returns false.
     */
    public final Boolean needsScreenshot() {
        if(forceScreenshot) {
            return true;
        } else {
            try {
                JSONArray fields = rule.getJSONArray("fields");

                for (int k = 0; k < fields.length(); k++){
                    JSONObject fieldObj = fields.getJSONObject(k);
                    //a field of type 17 needs a screenshot
                    int type = fieldObj.getInt("type");
                    logDebug("field type",Integer.toString(type));
                    if(type == 17) {
                         return true;
                    }
                }
            } catch (JSONException e) {
                logAlert("error", "deployment JSON in screenshot", true);
            }
        }
        return false;
    }

    /**
     * Runs only when Android creates this class as an activity, so instances built with the public
     * constructors keep the default serverUrl and an empty screenSize.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(useLocalServer) {
            serverUrl = devServerUrl;
        }

        screenSize = getScreenDimensions();
    }

    /**
     * Width comes first, for example "1080 x 1920", in pixels of the default display.
     */
    public final String getScreenDimensions(){
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        return width+" x "+height;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a clone set to 00:00:00.000 of the same day, which lets isSessionExpired count whole
     * days.
     */
    public final Calendar startOfDay(Calendar cal)
    {
        Calendar newCal = (Calendar)cal.clone();
        newCal.set(Calendar.HOUR_OF_DAY, 0);
        newCal.set(Calendar.MINUTE, 0);
        newCal.set(Calendar.SECOND, 0);
        newCal.set(Calendar.MILLISECOND, 0);
        return newCal;
    }

    /**
     * Reads the app-private file named key, joining its lines without separators. A missing file,
     * an I/O error or a null context all give "", which the readers treat as false or as today.
     */
    public final String readCache(String key){
        String string_with_bray_curtis = "";

        try {
            FileInputStream fis = context.openFileInput(key);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            //read the file line by line
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            isr.close();

            string_with_bray_curtis = sb.toString();

        } catch (FileNotFoundException e) {
            logAlert("cache read error", "file not found", true);
            return "";
        } catch (IOException e) {
            logAlert("cache read error", "IO error", true);
            return "";
        } catch (NullPointerException e) {
            logAlert("cache read error", "null pointer exception", true);
            return "";
        }

        return string_with_bray_curtis;
    }

    /**
     * Boolean.valueOf is true only for "true" in any letter case, so "" from a missing file reads
     * as false.
     */
    public final Boolean readCacheAsBoolean(String key){
        return Boolean.valueOf(readCache(key));
    }

    /**
     * Reads the "<key>_date" file as yyyy-MM-dd, the format saveDate writes; missing or unparsable
     * content yields the current moment.
     */
    public final Calendar readCacheDate(String key){
        String dateString = readCache(key+"_date");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns false when the file did not exist or could not be removed.
     */
    public final boolean deleteCache(String filename) {
        File path = context.getFilesDir();
        File file = new File(path, filename);
        boolean deleted = file.delete();

        return deleted;
    }
    /**
     * MODE_PRIVATE replaces any earlier content of the file rather than appending to it. Errors
     * are only logged, so callers cannot tell whether the write happened.
     */
    public final void writeCache(String key, String value){
        logDebug("save cache", "key: "+key+", value: "+value);
        try {
            FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            fos.write(value.getBytes());
            fos.close();
            logDebug("cache saved", "key: "+key+", value: "+value);
        } catch (FileNotFoundException e) {
            logAlert("cache saveerror", "file not found", true);
        } catch (IOException e) {
            logAlert("cache save error", "IO error", true);
        } catch (NullPointerException e) {
            logAlert("cache save error", "null pointer exception", true);
        }

    }

    /**
     * Stores "true" or "false"; a null value is stored as "null", which readCacheAsBoolean reads
     * back as false.
     */
    public final void saveFlag(String key, Boolean value){
        writeCache(key, String.valueOf(value));

    }

    /**
     * Writes today's date under "<key>_date" in the same yyyy-MM-dd form that readCacheDate
     * parses.
     */
    public final void saveDate(String key){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDay = sdf.format(Calendar.getInstance().getTime());
        logDebug("date cookie set", key+"_date: "+currentDay);
        writeCache(key+"_date", currentDay);
    }

    /**
     * Returns "" when the rule has no rule_id, so the cache keys become just "triggered_".
     */
    public final String getRuleId(){
        String ruleId = "";
        try {
            ruleId = rule.getString("rule_id");
            return ruleId;
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Acts only on proactive rules. true stores the flag together with today's date, which starts
     * a new session; false stores "false" and deletes the date file.
     */
    public final void setTriggered2(boolean value){
        //set to triggered when proactive

        String triggerStr = "";
        try {
            triggerStr = rule.getString("trigger");

            if(triggerStr.equals("proactive")) {
                String key = "triggered_"+getRuleId();
                saveFlag(key, value);
                if(value) {
                    saveDate(key);
                } else {
                    deleteCache(key+"_date");
                }
            }
        } catch( JSONException e){
            logDebug("error parsing JSON", "trigger in setTriggered(): > " + e.toString()+",  "+"mrule: " + rule.toString());
        }

    }
    /**
     * Copies the window's root view through its drawing cache, then scales it by getDensityScale.
     * For example, 1080x1920 at 480 dpi gives a factor of 0.25 and a 270x480 image. The image is
     * then compressed to JPEG at quality 100 and Base64-encoded with the DEFAULT flags, which
     * insert line breaks.
     */
    public final String captureScreenshot(){
        String encoded = "";
        View rootView = ((Activity) context).
                getWindow().getDecorView().getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        float densityScale = getDensityScale();

        int width = (int)(screenshot.getWidth() * densityScale);
        int height = (int)(screenshot.getHeight() * densityScale);
        screenshot = Bitmap.createScaledBitmap(screenshot, width, height, true);

        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        screenshot.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encoded = Base64.encodeToString(b, Base64.DEFAULT);
        return encoded;
    }

    /**
     * Scales the image to a 120 dpi reference: 480 dpi gives 0.25, 240 gives 0.5, and a density
     * below 120 enlarges it, for example 100 gives 1.2.
     */
    public final float getDensityScale() {
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        //reference: 120 dpi
        int ref = 120;

        //safety check
        if(dpi > 0) {
            //scale down to the reference density
            float scale = (ref / (float)dpi);
            return scale;

        }

        //unknown density: no scaling
        return 1;
    }

    public final void openWebForm(boolean keep_screenshot){
        String formKey = "";
        try {
            formKey = rule.getString("formKey");
        } catch ( JSONException e) {
            //ignore
        }
        String domain = "";
        try {
            domain = rule.getString("domain");
        } catch (JSONException e) {
            //ignore
        }

        //configure the screenshot settings
        if (needsScreenshot()) {
            logDebug("Screenshot", "active");
            try {
                // A failed capture is logged and leaves an empty screenshot, so the form still
                // opens.
                OblanorWeb.screenshotBase64 = captureScreenshot();
            } catch (Exception e) {
                logAlert("screenshot error", e.toString(), true);
                //still show a browser though - better than nothing..
                OblanorWeb.screenshotBase64 = "";
            }
        } else {
            logDebug("Screenshot", "not active");
            OblanorWeb.screenshotBase64 = "";
        }


        //show web view
        String url = "https://"+domain+"/survey/public/webview?key="+formKey;
        // The intent is kept in the field; it carries the URL, the screen size, and the stream and
        // metadata JSON as strings.
        intent = new Intent(context, OblanorWeb.class);
        intent.putExtra("url", url);
        intent.putExtra("screenSize", screenSize);
        if (keep_screenshot) {
            logSdk("screenshot size in bytes: " + OblanorWeb.screenshotBase64.getBytes().length);
        }
        intent.putExtra("stream", streamData.toString());
        intent.putExtra("metaData", metaData.toString());
        context.startActivity(intent);
    }
    /**
     * Opens OblanorForm with no extras.
     */
    public final void openFormActivity(){

        //open activity using intent
        intent = new Intent(context, OblanorForm.class);
        context.startActivity(intent);
    }
    /**
     * If the first attempt throws, openWebForm runs again with keep_screenshot false, which
     * repeats the screenshot capture and the launch without the size log.
     */
    public final void launchForm(){
        if(screenshotEnabled) {
            //retry without the screenshot size log if the first attempt fails
            try {
                openWebForm(true);
            } catch(Exception e) {
                logAlert("error loading webform with screenshot", e.toString(), true);
                openWebForm(false);
            }
        } else {
            openFormActivity();
        }
    }
    /**
     * Lets server-side evaluation see whether this device has already shown the selected rule,
     * using the same "triggered_<rule id>" key that checkTrigger reads.
     */
    public final void saveTriggered(){
        //add the cached triggered state of the active rule to the session data
        String key = "triggered_" + getRuleId();
        Boolean triggered = readCacheAsBoolean(key);
        synchronized (sessionData) {
            try {
                sessionData.put(key, triggered);
            } catch (JSONException e) {
                logDebug("error adding to JSON", "triggered cache");
            }
        }
    }

    /**
     * Non-proactive rules, and rules without a trigger or percentage, always pass. For a proactive
     * rule in form mode, the triggered flag and date are saved before the draw, so they are saved
     * whether or not the draw passes. The draw passes when a value from 0..99 is below
     * "percentage": 30 lets 0..29 through, 30 of 100 values, so 0 never passes and 100 or more
     * always does.
     */
    public final Boolean passesPercentage() {
        String triggerStr = "";
        try { triggerStr  = rule.getString("trigger"); }catch (JSONException e){ logAlert("random", "error getting trigger", true); return true;}

        if(triggerStr.equals("proactive")) {
            //one of the proactive ones that pops up on it's own
            if(isShowForm()) {
                //set as triggered for future visits
                setTriggered2(true);
            }
        } else {
            //non-proactive, so can show again..
            logDebug("random", "trigger not proactive");
            return true;
        }

        int nthPercentage = 0;

        try { nthPercentage = rule.getInt("percentage");  }catch (JSONException e){ logAlert("random", "error getting percentage", true); return true;}
        // The draw is new on each evaluation.
        int randomNumber = randomInt(0, 99);
        logDebug("random", "nth -> " + nthPercentage + ", rnd -> " + randomNumber);
        if (randomNumber < nthPercentage) {
            //random number falls within the configured percentage
            return true;
        }
        //no match found..
        return false;

    }

    /**
     * Public entry point. It clears any earlier callback-only mode by turning notifyEnabled and
     * showForm back on, then calls start.
     */
    public void startForEvent(String event){
        if(event == null) {
            //remove any previous trigger & set null..
            triggerName = null;
        } else
            triggerName = replaceSpaces(event);

        notifyEnabled = true;
        showForm = true;
        this.start();

    }

    /**
     * Acts only when "code" is 200; a missing code counts as 201 and does nothing. A missing
     * "server_side" counts as false.
     */
    public final void parseResponse(String response) {

        logDebug("jsonString", response);

        try {
            JSONObject responseObject = new JSONObject(response);
            int codeResult = 201; //default when no code in response

            //handle if no code in response
            try { codeResult = responseObject.getInt("code");
            } catch (JSONException e) { /* everything handled fine */ }

            //handle if no server side in response
            Boolean sideResult = false;
            try { sideResult = responseObject.getBoolean("server_side");
            } catch (JSONException e) { /* everything handled fine */ }

            if(codeResult == 200) {
                logDebug("deployment code", "OK!");

                // Taken when this instance already works server-side, or when the server leaves
                // evaluation to the device.
                if( serverSide || (!sideResult) ) { //server side true or false server side && first phase
                    logDebug("server side", "NO");

                    //fetch the deployment
                    JSONArray deployRule;
                    deployRule = responseObject.getJSONArray("deployment");

                    //set up the standard objects in case
                    boolean hasTriggered = false;

                    //all events and triggers
                    ArrayList<String> allEvents = new ArrayList<String>();
                    // triggers is reset on every reply; if no rule matches, it stays empty, so
                    // local evaluation then falls through, while rule keeps its earlier value.
                    triggers = new ArrayList<String>();

                    //convert JsonArray to Array
                    for (int i = 0; i < deployRule.length(); i++) {

                        // Each rule's events are collected, and the first rule whose events
                        // contain triggerName becomes the active rule; any later match is ignored.
                        JSONObject mRule = deployRule.getJSONObject(i);
                        JSONArray events = mRule.getJSONArray("events");

                        //get individual rule
                        ArrayList<String> rulesEvents = new ArrayList<String>();

                        //get all events in current rule
                        for (int o = 0; o < events.length(); o++) {
                            String event = events.getString(o);
                            allEvents.add(event); //add to complete list
                            rulesEvents.add(event); //add to rule list
                        }

                        //keep the first rule that contains the trigger name
                        if((!hasTriggered) && rulesEvents.contains(triggerName)){
                            hasTriggered = true;

                            rule = mRule;
                            triggers = rulesEvents;
                            //save stream data if possible
                            try {
                                // If the matched rule has no "stream", streamData keeps its
                                // earlier value.
                                streamData = mRule.getJSONObject("stream");
                            } catch (JSONException e) {
                                logAlert("error parsing API stream", e.toString(), true);
                            }
                        }
                    }

                    try {
                        logDebug("active rule", rule.toString());
                        logDebug("rule triggers", triggers.toString());
                    } catch (NullPointerException e){

                        logDebug("error", "getting rules or triggers");
                    }

                    // In server-side mode only the reply's "execute" flag decides; no local
                    // restriction check runs. A missing "execute" throws and ends up in the
                    // parse-error log.
                    if (serverSide){ //if server side true && server call -> always launch!!

                        Boolean execute = responseObject.getBoolean("execute");
                        if(execute) {
                            //start the web form activity...
                            if(isShowForm()){
                                launchForm();
                            } else if(notifyEnabled) {
                                notifyCallback(true);
                            }
                            return;
                        }

                        if(notifyEnabled && !isShowForm()){
                            notifyCallback(false);
                        }
                        return;

                    } else {
                        evaluateRules(); //launch webform...
                        return;
                    }

                } else if( !serverSide && sideResult){ //server side change in response
                    // The server has switched to server-side. evaluateRules now takes its server
                    // branch, which adds the triggered flag and posts a second request; that reply
                    // then returns here through the server-side path.
                    logDebug("server side", "YES");
                    //set server side in response
                    serverSide = sideResult;
                    phase = 2; //-> so can never go back to server side
                    evaluateRules(); //based on this result -> checks if webform needs to pops up + calculations

                    return;
                }

            } else {
                // Non-200 replies produce no callback and no form.
                logDebug("deployment code", "no 200...");
            }
        } catch (JSONException e) {

            // Any required key missing from the reply, or a body that is not valid JSON, ends here
            // with only a log entry.
            logAlert("error parsing JSON", "error", true);
        }
    }

    public final void sendData() {
        // A fresh task is created on every call because an AsyncTask instance can execute only
        // once.
        new Oblanor.ServerSubmitTask().execute(this.apiKey);
    }

    public final String getVersion(){
        // Hard-coded version string, used only in the constructor's log.
        String version = "0.2.2";
        return version;
    }
    /**
     * The body is empty, so every logging helper below produces no output.
     */
    public final void log(String tag, String details, boolean alert){
    }
    public void logSdk(String details) {
        // Uses logTag as the tag.
        log(this.logTag, details, false);

    }
    public void logDebug(String tag, String details) {
        log(tag, details, false);

    }
    public void logAlert(String tag, String details, boolean alert) {
        log(tag, details, alert);

    }
    public void logSdkError(String details, boolean alert) {
        // Same as logSdk, but passes the alert flag through.
        log(this.logTag, details, alert);

    }

    public final boolean isShowForm() {
        // Reports showForm; it is false only when set from outside, and startForEvent sets it back
        // to true.
        return showForm;
    }

    /**
     * Does nothing when no callback is set. The data object's "success" entry is always true when
     * formKey exists; the actual outcome arrives as the first argument.
     */
    public final void notifyCallback(boolean value){

        if(callback != null){
            String message = triggerName;
            String formKey = null;
            JSONObject callbackInfo = null;

            try {
                formKey = rule.getString("formKey");
            } catch (JSONException e) {
                //failure, ignore it
            }
            if(formKey != null){
                callbackInfo = new JSONObject();
                try {
                    callbackInfo.put("success", true); // Boolean object
                    callbackInfo.put("formKey", formKey);

                } catch (JSONException e) {
                    logAlert("onOblanorEvaluate", "error trying to callback "+e.getMessage(), true);
                }
            }

            callback.onEvaluated(value, message, formKey, callbackInfo);
        }
    }
}
