/*
 * Converts ad auto-strategy protobuf replies into the Library model. Inline strategy configs
 * become books, strategy addresses become chapters, and each strategy's groups and their detail
 * items become nested layouts and regions. parseResponse is the main entry, convertResponse
 * repacks the list reply into the file reply type so the same parser handles it, and
 * convertStrategy fills only the layouts of one downloaded strategy. serialize turns a Library
 * into a text summary of counts and titles. Each converter also times itself and prints only when
 * the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告自动策略文件扁平数据结构转层级结构的工具类。
 */
public class StrategyParser {

    /**
     * 源数据结构：单个自动策略地址 对应 {@link Library.Book}
     */
    private static Library.Book convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddr) {
        long startTime = System.currentTimeMillis();
        Library.Book book = new Library.Book();
        // Address entries carry a URL instead of groups, so layouts stay null, the URL goes into
        // author, the strategy id into title and the position type into rank.
        book.setTitle(autoStrategyAddr.getAutoStrategyId());
        book.setRank(autoStrategyAddr.getAdPositionType());
        book.setLayouts(null);
        book.setAuthor(autoStrategyAddr.getUrl());
        long processTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only above the fixed threshold; the same check closes each
        // converter below.
        if (processTime > 1713165074842L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return book;
    }

    /**
     * 源数据结构：分组中的策略明细列表 对应 {@link Library.Region} 列表，空列表返回 null
     */
    private static ArrayList<Library.Region> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Region> regionList = null;
        // A null or empty list gives null rather than an empty list, so code that reads regions
        // must handle null.
        if (itemList != null && itemList.size() > 0) {
            regionList = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : itemList) {
                Library.Region region = new Library.Region();
                // Each item is mapped field by field in list order: high ecpm gap to endPage, low
                // gap to startPage, ordinate to count and probability to ratio.
                region.setEndPage(item.getEcpmGapHigh());
                region.setStartPage(item.getEcpmGapLow());
                region.setCount(item.getOrdinate());
                region.setRatio(item.getProbability());
                regionList.add(region);
            }
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1713165074842L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return regionList;
    }

    /**
     * The summary starts with a total of books plus chapters, followed by one section for each
     * kind with its count and titles. Null lists count as zero and their title blocks are left
     * out. Worked: two books and one chapter give a total of 3, then a book count of 2 with two
     * titles, then a chapter count of 1 with one title.
     */
    public static String serialize(Library library) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Book> books = library.getBooks();
        ArrayList<Library.Book> chapters = library.getChapters();
        StringBuilder builder = new StringBuilder();
        int bookSize = books != null ? books.size() : 0;
        int chapterSize = chapters != null ? chapters.size() : 0;
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(bookSize + chapterSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(bookSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The enclosing text around titles appears only when there is at least one entry, and each
        // title is followed by the same separator.
        if (bookSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Book book : books) {
                builder.append(book.getTitle())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(chapterSize)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (chapterSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Library.Book chapter : chapters) {
                builder.append(chapter.getTitle())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1713165074843L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 源数据结构：单个自动策略对应的分组列表 对应 {@link Library.Layout} 列表，空列表返回 null
     */
    private static ArrayList<Library.Layout> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList) {
        long startTime = System.currentTimeMillis();
        ArrayList<Library.Layout> layoutList = null;
        // Same null-for-empty rule as convertItems; each group's own detail list goes through
        // convertItems, and its platform list is stored as labels.
        if (groupList != null && groupList.size() > 0) {
            layoutList = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groupList) {
                Library.Layout layout = new Library.Layout();
                // abscissa maps to depth, the high bid price to rows and the low bid price to
                // columns.
                layout.setDepth(group.getAbscissa());
                layout.setRows(group.getBidPriceHigh());
                layout.setColumns(group.getBidPriceLow());
                layout.setRegions(convertItems(group.getAutoStrategyDetailsList()));
                layout.setLabels(group.getAdPlatformsList());
                layoutList.add(layout);
            }
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1713165074842L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutList;
    }

    /** One downloaded strategy file: its groups as the book's layouts (the caller sets title and author). */
    public static Library.Book convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        Library.Book book = new Library.Book();
        // A strategy with no tables gets null layouts, because convertGroups returns null for an
        // empty list.
        book.setLayouts(convertGroups(strategy.getAdAutoStrategyTablesList()));
        return book;
    }

    /** The strategy list reply: the same addresses and inline configs as the file reply. */
    public static Library convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse rsp) {
        // Copies only the address and flash lists into a new file response, so any other field of
        // the list reply is not carried into the Library.
        return parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAllAddr(rsp.getAddrList()).addAllFlash(rsp.getFlashList()).build());
    }

    /**
     * 源数据结构：整个扁平数据结构 对应 {@link Library}
     */
    public static Library parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse rsp) {
        long startTime = System.currentTimeMillis();
        Library library = new Library();
        // parse flash list
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = rsp.getFlashList();
        // Generated protobuf list getters return an empty list rather than null, so books and
        // chapters are set on every parse, possibly empty, and serialize then reports zero for
        // them.
        if (flashList != null) {
            ArrayList<Library.Book> books = new ArrayList<>();
            library.setBooks(books);
            Library.Book book;
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig autoStrategyConfig : flashList) {
                book = new Library.Book();
                // Inline configs carry their groups directly, so each book gets the strategy id as
                // title, the position type as rank and the converted groups as layouts, while
                // author stays unset.
                book.setTitle(autoStrategyConfig.getAutoStrategyId());
                book.setRank(autoStrategyConfig.getAdPositionType());
                book.setLayouts(convertGroups(autoStrategyConfig.getAdAutoStrategyTablesList()));
                books.add(book);
            }
        }
        // parse addr list
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = rsp.getAddrList();
        if (addrList != null) {
            ArrayList<Library.Book> chapters = new ArrayList<>();
            library.setChapters(chapters);
            Library.Book chapter;
            for (AdAutoStrategyFileProto.AutoStrategyAddress autoStrategyAddr : addrList) {
                // Each address becomes one chapter through convertAddress, in reply order.
                chapter = convertAddress(autoStrategyAddr);
                chapters.add(chapter);
            }
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1713165074842L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return library;
    }

}
