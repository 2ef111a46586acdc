/*
 * Immutable pair of fetch settings made through the nested Builder. build() passes the builder to
 * the private constructor, which copies its two values, so later changes to the builder do not
 * affect configs already built.
 */
package config;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FetchConfig {
  // The fetch timeout.
  private final long fetchTimeout;
  
  private final long minimumFetchInterval;
  
  /** Returns the fetch timeout. */
  public long getFetchTimeout() {
    return this.fetchTimeout;
  }
  
  /** Returns the minimum fetch interval. */
  public long getMinimumFetchInterval() {
    return this.minimumFetchInterval;
  }
  
  private FetchConfig(Builder builder) {
    this.fetchTimeout = builder.fetchTimeout;
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }
  
  public static class Builder {
    /**
     * Starts at 60 and is copied unchanged into each built config.
     */
    private long fetchTimeout = 60;
    
    private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    
    
    public FetchConfig build() {
      return new FetchConfig(this);
    }
    
    
    /**
     * Zero is accepted. A negative value throws before the field changes, so the builder keeps its
     * previous interval. Returns this builder so calls can be chained.
     */
    public Builder setMinimumFetchInterval(long minimumInterval) {
      if(minimumInterval < 0) {
        throw new IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. "
                        + minimumInterval
                        + " is an invalid argument");
      }
      
      this.minimumFetchInterval = minimumInterval;
      return this;
    }
  }
}
