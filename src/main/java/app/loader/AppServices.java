/*
 * Holds one shared set of service objects, all created together in the constructor and exposed as
 * final fields, with a single instance built eagerly in a static field. The constructor fills the
 * fields in order, picks a storage implementation by Android SDK level, and sets starting values
 * on the display, timer, analytics, page-load and image-cache objects right after creating them.
 */
package app.loader;

import support.BufferHolder;
import support.LongCache;
import support.PathHolder;
import support.StringCache;
import support.ValueHolder;

import android.os.Build;

import com.google.android.gms.internal.ads.zzbas;
import com.google.android.gms.internal.ads.zzbcf;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbef;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzbqj;
import com.google.android.gms.internal.ads.zzbxl;
import com.google.android.gms.internal.ads.zzcad;
import com.google.android.gms.internal.ads.zzcbh;
import com.google.android.gms.internal.ads.zzcbx;
import com.google.android.gms.internal.ads.zzcce;
import com.google.android.gms.internal.ads.zzcer;
import com.google.android.gms.internal.ads.zzcgz;
import com.google.android.gms.internal.ads.zzegb;

import adconfig.AdsInitializer;

import analytics.AnalyticsTracker;

import compat.CookieStore;
import compat.DisplayConfig;
import compat.StorageApi24;
import compat.StorageApi26;
import compat.StorageApi28;
import compat.StorageApi30;
import compat.StorageBase;

import render.ImageCache;

import task.TimerTask;

import time.SystemClock;

import java.util.WeakHashMap;

import web.PageLoadResult;

public final class AppServices {

    /**
     * Built when the class is initialised, so every service exists before any caller reads
     * instance; the constructor is public, so separate instances with their own services can also
     * be made.
     */
    public static final AppServices instance = new AppServices();

    public final StringCache requestCache;
    public final LongCache responseCache;
    public final CookieStore cookieJar;
    public final zzcgz sessionStore;
    public final StorageBase storageAccess;
    public final zzbas permissionHandler;
    public final zzcbh networkMonitor;
    public final DisplayConfig displayConfig;
    public final zzbcf scriptRunner;
    public final SystemClock clock;
    public final TimerTask timer;
    public final zzbef fileLoader;
    public final AdsInitializer keyStore;
    public final zzbxl tokenProvider;
    public final zzcbx mediaPlayer;
    public final zzbph frameDecoder;
    public final AnalyticsTracker analyticsTracker;
    public final PageLoadResult pageLoader;
    public final BufferHolder bufferPool;
    public final PathHolder pathResolver;
    public final zzbqj sslContext;
    public final http2.HeadersBuilder storageClient;
    public final zzegb bitmapFactory;
    public final zzcad xmlParser;
    public final ImageCache imageCache;
    public final zzcer zipReader;
    public final zzcce scheduler;

    public AppServices() {
        this.requestCache = new StringCache(12);
        this.responseCache = new LongCache(12);
        this.cookieJar = new CookieStore();
        this.sessionStore = new zzcgz();

        StorageBase baseStorage;
        // Checks run from the highest SDK level down so the newest matching implementation wins,
        // e.g. SDK 29 fails the 30 check and gets StorageApi28, while SDK 23 falls through to
        // StorageBase; reordering them would give newer devices an older implementation.
        if(Build.VERSION.SDK_INT >= 30) {
            baseStorage = new StorageApi30();
        } else if (Build.VERSION.SDK_INT >= 28) {
            baseStorage = new StorageApi28();
        } else if(Build.VERSION.SDK_INT >= 26) {
            baseStorage = new StorageApi26();
        } else if(Build.VERSION.SDK_INT >= 24) {
            baseStorage = new StorageApi24();
        } else {
            baseStorage = new StorageBase();
        }
        this.storageAccess = baseStorage;

        this.permissionHandler = new zzbas();
        this.networkMonitor = new zzcbh();
        this.displayConfig = new DisplayConfig();
        this.displayConfig.enabled = false;
        this.displayConfig.scale = 1.0f;

        this.scriptRunner = new zzbcf();
        this.clock = SystemClock.DEFAULT;

        this.timer = new TimerTask(3);
        this.timer.delay = 0L;

        this.fileLoader = new zzbef();
        this.keyStore = new AdsInitializer(1);

        this.tokenProvider = new zzbxl();
        new zzbnw();
        this.mediaPlayer = new zzcbx();
        this.frameDecoder = new zzbph();

        this.analyticsTracker = new AnalyticsTracker();
        // Analytics starts switched off, with no tracker, user, session or endpoint set.
        this.analyticsTracker.trackerId = null;
        this.analyticsTracker.enabled = false;
        this.analyticsTracker.userId = null;
        this.analyticsTracker.sessionId = null;
        this.analyticsTracker.endpoint = null;

        this.pageLoader = new PageLoadResult();
        // The page-load result starts empty, with no page, no error and status 0, and gets a lock
        // object of its own.
        this.pageLoader.page = null;
        this.pageLoader.error = null;
        this.pageLoader.status = 0;
        this.pageLoader.lock = new Object();

        this.bufferPool = new BufferHolder(12);
        this.pathResolver = new PathHolder(12);
        this.sslContext = new zzbqj();
        this.storageClient = new http2.HeadersBuilder(9);
        this.bitmapFactory = new zzegb();

        new zzbcu();
        this.xmlParser = new zzcad();

        this.imageCache = new ImageCache();
        this.imageCache.enabled = false;
        // A WeakHashMap holds its keys weakly, so an entry can be dropped by the garbage collector
        // once its key is no longer strongly referenced elsewhere.
        this.imageCache.entries = new WeakHashMap<>();
        // The holder is given the cache itself, whose entries map is already in place by this
        // point.
        this.imageCache.holder = new ValueHolder(4, this.imageCache, false);

        this.zipReader = new zzcer();
        this.scheduler = new zzcce();
    }
}
