/*
 * Holds an immutable description of where fitness data comes from. It can be made only through
 * Builder, whose build checks the required values and then hands the builder to the private
 * constructor.
 */
package com.google.android.gms.fitness.data;

/** A source of fitness data: its data type, raw (0) or derived (1), stream name and app. */
public final class DataSource {
    private final DataType dataType;
    private final int type;
    private final String streamName;
    private final Application application;

    /**
     * The builder's values are copied into final fields, so later setter calls on the builder do
     * not reach a DataSource that was already built.
     */
    private DataSource(Builder builder) {
        this.dataType = builder.dataType;
        this.type = builder.type;
        this.streamName = builder.streamName;
        this.application = builder.application;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }

    public Application getApplication() {
        return application;
    }

    /** Builds a DataSource; the data type is required. */
    public static final class Builder {
        private DataType dataType;
        /**
         * -1 marks the type as not set, and build rejects any negative value. For example,
         * setType(0) passes and setType(-1) fails.
         */
        private int type = -1;
        /**
         * build checks neither streamName nor application, so both keep these defaults when they
         * are never set.
         */
        private String streamName = "";
        private Application application;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            // This check runs after the data type check, so a builder missing both reports the
            // data type first.
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
