/*
 * Robolectric tests checking that Glide.with hands back a GlideRequests and that its typed loads,
 * model loads, downloads and default options give the expected results. Each test runs against a
 * 40 by 20 PNG that setUp writes to the cache dir and also serves over a local HTTP server.
 * tearDown stops that server and tears Glide down, so each test gets a fresh Glide and a fresh
 * manager. Every request goes through run, which submits it and waits for its result.
 */
package com.tg.xiangzhuanqian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Width 40 and height 20 differ, so the asserts below can tell width from height and see
   * scaling.
   */
  private final Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
  private File png;
  private byte[] pngBytes;
  private HttpServer server;
  private String url;

  @Before
  public void setUp() throws Exception {
    // An opaque fill gives the PNG fixed pixels, so the served bytes and the downloaded bytes can
    // be compared exactly.
    bitmap.eraseColor(0xff3366cc);
    png = new File(context.getCacheDir(), "image.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    pngBytes = Files.readAllBytes(png.toPath());
    // Port 0 lets the system pick a free port, and the real port is read back when the URL is
    // built.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // The declared length equals pngBytes.length, so clients read exactly the PNG.
      exchange.sendResponseHeaders(200, pngBytes.length);
      exchange.getResponseBody().write(pngBytes);
      exchange.close();
    });
    server.start();
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png";
  }

  @After
  public void tearDown() {
    server.stop(0);
    Glide.tearDown();
  }

  private GlideRequests requests() {
    RequestManager manager = Glide.with(context);
    assertTrue(manager instanceof GlideRequests);
    return (GlideRequests) manager;
  }

  /**
   * Polls every 5 ms until the target is done, so get then returns at once, or throws if the load
   * failed.
   */
  private static <T> T run(RequestBuilder<T> request) throws Exception {
    FutureTarget<T> target = request.submit();
    while (!target.isDone()) {
      Thread.sleep(5);
    }
    return target.get();
  }

  @Test
  public void withHandsBackGlideRequests() {
    assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
    // For the same context, Glide.with must return the very same manager each time.
    assertSame(requests(), Glide.with(context));
  }

  @Test
  public void typedRequestsGiveResultsOfTheirType() throws Exception {
    File gif = new File(context.getCacheDir(), "image.gif");
    // A 6 by 4 GIF lets asGif be checked by its width of 6.
    ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "gif", gif);
    GlideRequests requests = requests();

    Bitmap decoded = run(requests.asBitmap().load(png));
    assertEquals(40, decoded.getWidth());
    assertEquals(20, decoded.getHeight());
    assertEquals(40, run(requests.as(Bitmap.class).load(png)).getWidth());
    assertTrue(run(requests.asDrawable().load(png)) instanceof BitmapDrawable);
    GifDrawable animation = run(requests.asGif().load(gif));
    assertEquals(6, animation.getIntrinsicWidth());
    // asFile on a local file gives back that same file.
    assertEquals(png, run(requests.asFile().load(png)));
  }

  @Test
  public void loadsEveryModel() throws Exception {
    GlideRequests requests = requests();
    assertEquals(40, run(requests.load(bitmap)).getIntrinsicWidth());
    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
    assertEquals(40, run(requests.load(drawable)).getIntrinsicWidth());
    assertEquals(40, run(requests.load(png.getPath())).getIntrinsicWidth());
    assertEquals(40, run(requests.load(Uri.fromFile(png))).getIntrinsicWidth());
    assertEquals(40, run(requests.load(png)).getIntrinsicWidth());
    // Goes through the local server started in setUp.
    assertEquals(40, run(requests.load(new URL(url))).getIntrinsicWidth());
    assertEquals(40, run(requests.load(pngBytes)).getIntrinsicWidth());
    // The cast picks the Object overload of load.
    assertEquals(40, run(requests.load((Object) url)).getIntrinsicWidth());
    Drawable icon = run(requests.load(android.R.drawable.ic_delete));
    assertTrue(icon.getIntrinsicWidth() > 0);
  }

  @Test
  public void downloadsTheModelsBytes() throws Exception {
    GlideRequests requests = requests();
    assertArrayEquals(pngBytes, Files.readAllBytes(run(requests.download(url)).toPath()));
    // The query makes a different model string from the first download, so this is a separate
    // request.
    assertArrayEquals(pngBytes,
        Files.readAllBytes(run(requests.downloadOnly().load(url + "?again")).toPath()));
  }

  @Test
  public void defaultOptionsAreStoredAsGlideOptionsAndHonoured() throws Exception {
    GlideRequests requests = requests();
    // RequestManager's private field is read by reflection to see which type the defaults are
    // stored as.
    Field stored = RequestManager.class.getDeclaredField("requestOptions");
    stored.setAccessible(true);

    assertSame(requests, requests.applyDefaultRequestOptions(new RequestOptions().override(10)));
    assertTrue(stored.get(requests) instanceof GlideOptions);
    // A width of 20 rather than 40 shows that the override default reached the decode.
    assertEquals(20, run(requests.asBitmap().load(png)).getWidth());

    assertSame(requests, requests.setDefaultRequestOptions(new GlideOptions().override(5)));
    assertTrue(stored.get(requests) instanceof GlideOptions);
    // The width changes again, so set replaced the earlier defaults.
    assertEquals(10, run(requests.asBitmap().load(png)).getWidth());
  }
}
