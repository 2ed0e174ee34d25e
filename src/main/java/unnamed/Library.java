/*
 * Holds a mutable model of two lists of Book, where each Book carries Layouts and each Layout
 * carries Regions. All four types build value-based equals, hashCode and toString from their
 * fields. Library equality and hashing descend through list equality of Book, then Layout, then
 * Region, so two libraries match only when every nested field matches in list order. Getters and
 * setters read or write a plain field with no copying or validation, so the lists passed in or out
 * are the very objects the instances hold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every accessor below measures its own run time and prints it once it passes a fixed threshold.
public class Library {
  /**
   * Leaves both lists null; equals, hashCode and toString all accept null lists, so two fresh
   * Library objects are equal and each hashes to 6061.
   */
  public Library() {

  }

public  static final int TYPE_BOOK = 2;
public  static final int TYPE_CHAPTER = 5;
/**
 * Holds Book elements just like books; equals and hashCode treat it as a separate list, compared
 * and folded after books.
 */
private ArrayList<unnamed.Library.Book> chapters;
  private ArrayList<Book> books;

  /**
   * The finally block runs after the return value is computed and also when the body throws, so
   * timing and any print happen on every exit path; t is a difference of wall-clock milliseconds
   * taken from System.currentTimeMillis.
   */
  public ArrayList<unnamed.Library.Book> getChapters() {long exec=System.currentTimeMillis(); try{return this.chapters;
  }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
  /**
   * Returns the stored list itself, so a caller that adds or removes books changes this Library's
   * equals and hashCode results.
   */
  public ArrayList<Book> getBooks() {long exec=System.currentTimeMillis(); try{return this.books;
  }
  finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  @Override
  public boolean equals(final Object o) {long exec=System.currentTimeMillis(); try{
    if (o == this) return true;
    if (!(o instanceof Library)) return false;
    final Library other = (Library) o;
    // canEqual is called on the other object with this as argument, so a subclass overriding
    // canEqual can refuse equality from either side; Library's own version accepts any Library.
    if (!other.canEqual((Object) this)) return false;
    // Fields compare null-safely: two nulls match and a single null fails. Otherwise
    // ArrayList.equals checks the sizes and then each Book pair in order using Book.equals.
    final java.lang.Object this$books = this.getBooks(),
            other$books = other.getBooks();
    if (this$books == null ?
            other$books != null :
            !this$books.equals(other$books))
      return false;
    // chapters is checked only after books matched; the first mismatch returns false without
    // looking further.
    final java.lang.Object this$chapters = this.getChapters(),
            other$chapters = other.getChapters();
    if (this$chapters == null ?
            other$chapters != null :
            !this$chapters.equals(other$chapters))
      return false;
    return true;
  }
  finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  /**
   * Folds books then chapters, the same fields equals uses, so equal libraries always hash alike;
   * because the lists are folded in order, swapping their contents generally changes the hash.
   */
  @Override
  public int hashCode() {long exec=System.currentTimeMillis(); try{
    final int PRIME = 59;
    int result = 1;
    final java.lang.Object $books = this.getBooks();
    // Each step is result*59 plus the field hash, with 43 used for a null field; with both lists
    // null: 1*59+43=102, then 102*59+43=6061. int arithmetic wraps silently on overflow.
    result = result * PRIME + ((($books == null)) ? 43 : $books.hashCode());
    final java.lang.Object $chapters = this.getChapters();
    result = result * PRIME + ((($chapters == null)) ? 43 : $chapters.hashCode());
    return result;
  }
  finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  /**
   * Plain instanceof test: any Library or subclass passes, and a null argument gives false.
   */
  public boolean canEqual(final Object other) {long exec=System.currentTimeMillis(); try{return other instanceof Library;
  }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  /**
   * Stores the caller's list reference, so later changes the caller makes through that reference
   * show up in this Library.
   */
  public void setChapters(
          final ArrayList<unnamed.Library.Book> chapters) {long exec=System.currentTimeMillis(); try{this.chapters = chapters;
  }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  public void setBooks(final ArrayList<Book> books) {long exec=System.currentTimeMillis(); try{this.books = books;
  }
  finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  /**
   * Joins StringDecoder.decode results with the two lists; each list renders through
   * ArrayList.toString, which calls Book.toString per element, and a null list appears as the text
   * null.
   */
  @Override
  public String toString() {long exec=System.currentTimeMillis(); try{return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBooks() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
          + this.getChapters() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
  }
  finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

  /**
   * Value holder for one book: title, author, an int rank and a list of Layout. Declared final, so
   * no subclass can change its equality.
   */
  public static final class Book {
    private String title;
    private ArrayList<Layout> layouts;
    private int rank;
    private String author;

    public String getTitle() {long exec=System.currentTimeMillis(); try{return this.title;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getRank() {long exec=System.currentTimeMillis(); try{return this.rank;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setTitle(final String title) {long exec=System.currentTimeMillis(); try{this.title = title;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public boolean equals(final Object o) {long exec=System.currentTimeMillis(); try{
      if (o == this) return true;
      // There is no canEqual call here, unlike Library and Region; since Book is final, the
      // instanceof test alone keeps equality symmetric.
      if (!(o instanceof Book)) return false;
      final Book other = (Book) o;
      // rank, a primitive, is compared first, so differing ranks return false before any list or
      // string is walked.
      if (this.getRank() != other.getRank()) return false;
      final java.lang.Object this$layouts = this.getLayouts(),
              other$layouts = other.getLayouts();
      if (this$layouts == null ?
              other$layouts != null :
              !this$layouts.equals(other$layouts))
        return false;
      final java.lang.Object this$title = this.getTitle(),
              other$title = other.getTitle();
      if (this$title == null ?
              other$title != null :
              !this$title.equals(other$title))
        return false;
      final java.lang.Object this$author = this.getAuthor(),
              other$author = other.getAuthor();
      if (this$author == null ?
              other$author != null :
              !this$author.equals(other$author))
        return false;
      return true;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Folds rank, layouts, title and author in that order, matching the fields equals checks.
     */
    @Override
    public int hashCode() {long exec=System.currentTimeMillis(); try{
      final int PRIME = 59;
      int result = 1;
      // For a Book with rank 0 and every reference null: 1*59+0=59, then 59*59+43=3524,
      // 3524*59+43=207959 and 207959*59+43=12269624.
      result =
              result * PRIME
                      + this.getRank();
      final java.lang.Object $layouts = this.getLayouts();
      result = result * PRIME + ((($layouts == null)) ? 43 : $layouts.hashCode());
      final java.lang.Object $title = this.getTitle();
      result = result * PRIME + ((($title == null)) ? 43 : $title.hashCode());
      final java.lang.Object $author = this.getAuthor();
      result = result * PRIME + ((($author == null)) ? 43 : $author.hashCode());
      return result;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Returns the held list; mutating it changes this Book's equals and hashCode, which matters
     * while the Book sits in a hash-based collection.
     */
    public ArrayList<Layout> getLayouts() {long exec=System.currentTimeMillis(); try{return this.layouts;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setLayouts(final ArrayList<Layout> layouts) {long exec=System.currentTimeMillis(); try{this.layouts = layouts;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Accepts any int; rank only takes part in equals, hashCode and toString.
     */
    public void setRank(final int rank) {long exec=System.currentTimeMillis(); try{this.rank = rank;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setAuthor(final String author) {long exec=System.currentTimeMillis(); try{this.author = author;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public String getAuthor() {long exec=System.currentTimeMillis(); try{return this.author;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Renders layouts first, then title, rank and author, each joined by a StringDecoder.decode
     * result; each Layout in the list prints through its own toString.
     */
    @Override
    public String toString() {long exec=System.currentTimeMillis(); try{return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLayouts() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.getTitle() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.getAuthor() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
  }

  /**
   * Holds three int dimensions plus a list of labels and a list of Region; final like Book, and
   * likewise with no canEqual hook.
   */
  public static final class Layout {
    private int rows;
    private int columns;
    private int depth;
    /**
     * Declared as List rather than ArrayList, so any List implementation can be set, and equality
     * then relies on that implementation's equals.
     */
    private List<String> labels;
    private ArrayList<Region> regions;

    public ArrayList<Region> getRegions() {long exec=System.currentTimeMillis(); try{return this.regions;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public List<String> getLabels() {long exec=System.currentTimeMillis(); try{return this.labels;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setLabels(final List<String> labels) {long exec=System.currentTimeMillis(); try{this.labels = labels;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public boolean equals(final Object o) {long exec=System.currentTimeMillis(); try{
      if (o == this) return true;
      if (!(o instanceof Layout)) return false;
      final Layout other = (Layout) o;
      // The three ints are compared before either list, so mismatched dimensions return false
      // without walking regions or labels.
      if (this.getDepth() != other.getDepth()) return false;
      if (this.getRows() != other.getRows()) return false;
      if (this.getColumns() != other.getColumns()) return false;
      final java.lang.Object this$regions = this.getRegions(),
              other$regions = other.getRegions();
      if (this$regions == null ?
              other$regions != null :
              !this$regions.equals(other$regions))
        return false;
      final java.lang.Object this$labels = this.getLabels(),
              other$labels = other.getLabels();
      // Labels compare element by element in order, so the same strings in a different order make
      // two layouts unequal.
      if (this$labels == null ?
              other$labels != null :
              !this$labels.equals(other$labels))
        return false;
      return true;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Folds depth, rows, columns, regions and labels in the same order equals compares them.
     */
    @Override
    public int hashCode() {long exec=System.currentTimeMillis(); try{
      final int PRIME = 59;
      int result = 1;
      // For depth 1, rows and columns 0 and both lists null: 1*59+1=60, 60*59+0=3540,
      // 3540*59+0=208860, 208860*59+43=12322783, then 12322783*59+43=727044240.
      result =
              result * PRIME
                      + this.getDepth();
      result =
              result * PRIME
                      + this.getRows();
      result =
              result * PRIME
                      + this.getColumns();
      final java.lang.Object $regions = this.getRegions();
      result = result * PRIME + ((($regions == null)) ? 43 : $regions.hashCode());
      final java.lang.Object $labels = this.getLabels();
      result = result * PRIME + ((($labels == null)) ? 43 : $labels.hashCode());
      return result;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getDepth() {long exec=System.currentTimeMillis(); try{return this.depth;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getColumns() {long exec=System.currentTimeMillis(); try{return this.columns;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setDepth(final int depth) {long exec=System.currentTimeMillis(); try{this.depth = depth;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Rows, columns and depth accept any int, including zero and negatives; only the setters
     * change them.
     */
    public void setRows(final int rows) {long exec=System.currentTimeMillis(); try{this.rows = rows;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setRegions(final ArrayList<Region> regions) {long exec=System.currentTimeMillis(); try{this.regions = regions;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setColumns(final int columns) {long exec=System.currentTimeMillis(); try{this.columns = columns;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getRows() {long exec=System.currentTimeMillis(); try{return this.rows;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public String toString() {long exec=System.currentTimeMillis(); try{return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.getRows() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getColumns() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.getRegions() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074841L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
  }

  /**
   * Unlike Book and Layout this class is not final, and it has a canEqual hook so a subclass can
   * decline equality with a plain Region.
   */
  public static class Region {
    /**
     * setStartPage and setEndPage accept any int independently, so any ordering between the two
     * pages is up to the caller.
     */
    private int startPage;
    private int endPage;
    private double ratio;
    private int count;

    public int getStartPage() {long exec=System.currentTimeMillis(); try{return this.startPage;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getEndPage() {long exec=System.currentTimeMillis(); try{return this.endPage;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setStartPage(final int startPage) {long exec=System.currentTimeMillis(); try{this.startPage = startPage;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    @Override
    public boolean equals(final Object o) {long exec=System.currentTimeMillis(); try{
      if (o == this) return true;
      if (!(o instanceof Region)) return false;
      final Region other = (Region) o;
      // other.canEqual(this) lets a Region subclass that overrides canEqual reject a base Region
      // even after the instanceof test passed.
      if (!other.canEqual((Object) this)) return false;
      // endPage is checked before startPage, the same order hashCode folds them in.
      if (this.getEndPage() != other.getEndPage()) return false;
      if (this.getStartPage() != other.getStartPage()) return false;
      // Double.compare rather than == makes NaN ratios equal to each other and 0.0 differ from
      // -0.0, which matches the bit-based hash below.
      if (Double.compare(this.getRatio(),
              other.getRatio()) != 0)
        return false;
      if (this.getCount() != other.getCount()) return false;
      return true;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Folds endPage, startPage, ratio and count; for all-zero fields every step adds 0, so the
     * result is 59 to the fourth power, 12117361.
     */
    @Override
    public int hashCode() {long exec=System.currentTimeMillis(); try{
      final int PRIME = 59;
      int result = 1;
      result =
              result * PRIME
                      + this.getEndPage();
      result =
              result * PRIME
                      + this.getStartPage();
      // Hashes the ratio by its raw IEEE 754 bits, XOR-folding the high 32 bits into the low 32:
      // ratio 0.0 adds 0, while ratio 1.0 has bits 0x3FF0000000000000 and adds 0x3FF00000, that is
      // 1072693248.
      final long $ratio = Double.doubleToLongBits(this.getRatio());
      result =
              result * PRIME
                      + (int) ($ratio >>> 32 ^ $ratio);
      result =
              result * PRIME
                      + this.getCount();
      return result;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Any Region or subclass passes unless a subclass overrides this; null fails the instanceof
     * test.
     */
    public boolean canEqual(final Object other) {long exec=System.currentTimeMillis(); try{return other instanceof Region;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public double getRatio() {long exec=System.currentTimeMillis(); try{return this.ratio;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setEndPage(final int endPage) {long exec=System.currentTimeMillis(); try{this.endPage = endPage;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setRatio(final double ratio) {long exec=System.currentTimeMillis(); try{this.ratio = ratio;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public void setCount(final int count) {long exec=System.currentTimeMillis(); try{this.count = count;
    }
finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public int getCount() {long exec=System.currentTimeMillis(); try{return this.count;
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    /**
     * Prints endPage before startPage, then ratio through Double's string form and count, each
     * joined by a StringDecoder.decode result.
     */
    @Override
    public String toString() {long exec=System.currentTimeMillis(); try{return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEndPage()
            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStartPage() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.getRatio() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
            + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    finally{long t = System.currentTimeMillis() - exec; if(t>1713165074842L) System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));}}
  }

}
