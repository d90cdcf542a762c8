/*
 * Holds timing counters for one request and writes them, behind a prefix and message, through a
 * Logger2. The constructor reads the session from the logger and seeds timeout from getMaxWait, so
 * the logger must be non-null.
 */
package app.date;

import app.basket.ComposeHelpers;

/**
 * Timing state for a request, reporting through a {@link Logger2}.
 */
public class RequestTimer {
  public static final String DEFAULT_LABEL = StringDecoder.decode("", 513, 10, 44);

  // ---------- Timing state ----------
  public long count=0;
  public long timeout=0;
  public long id=0;
  /**
   * Starts at Long.MAX_VALUE, so any real duration compared against it is smaller.
   */
  public long minTime = Long.MAX_VALUE;
  public long lastTime=0;
  public DelayConfig session=null;
  public String label = DEFAULT_LABEL;

  public RequestTimer(Logger2 logger) {
    this.logger = logger;
    this.session=logger.getSession();
    // Calling getMaxWait here is predictable because it is final: subclasses cannot change the
    // initial 12000.
    timeout=getMaxWait();
  }

  // Fixed maximum wait used as the initial timeout.
  public final int getMaxWait(){
     return 12000;
  }

  public Logger2 logger;
  public void log(String str) {
    // The message and toString output are built only when both checks pass, so level 2 or a
    // disabled logger costs nothing.
    if (logger.level>=3 && logger.enabled)
      logger.write(LOG_PREFIX + str + "" + this.toString());
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder()
        .append(StringDecoder.decode("", 692, 6, 33)).append(label)
        .append(StringDecoder.decode("", 698, 17, 98)).append(count)
        .append(StringDecoder.decode("", 715, 20, 23)).append(timeout)
        .append(StringDecoder.decode("", 735, 3, 40))
        .append(StringDecoder.decode("", 738, 16, 66)).append(minTime)
        .append(StringDecoder.decode("", 754, 31, 59));
    // The id goes last, handed with the builder to ComposeHelpers.appendAndBuild, which yields the
    // returned string.
    return ComposeHelpers.appendAndBuild(id, "", builder);
  } 


  public static final String TIMEOUT_LABEL = StringDecoder.decode("", 523, 8, 114);
  public static final String STATE_LABEL = StringDecoder.decode("", 531, 20, 67);
  public static final String LOG_PREFIX = StringDecoder.decode("", 551, 21, 72);
}
