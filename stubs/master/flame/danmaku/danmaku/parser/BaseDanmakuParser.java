// Plain stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.BaseDanmakuParser (not served
// here): a parser is given a data source and turns it into bullet comments once, when a view is prepared with it.
package master.flame.danmaku.danmaku.parser;

import java.io.InputStream;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseDanmakuParser {
    protected InputStream mDataSource;
    private List<BaseDanmaku> danmakus;

    public BaseDanmakuParser load(InputStream source) {
        mDataSource = source;
        return this;
    }

    /** Reads mDataSource. */
    protected abstract List<BaseDanmaku> parse();

    public synchronized List<BaseDanmaku> getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
