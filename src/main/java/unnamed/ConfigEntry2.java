/*
 * Holds one entry's settings as mutable fields, plus a nested Section value that groups more text
 * fields and a string array. Every accessor, and the equality, hashing and text methods, reads the
 * clock before and after its work. It prints the elapsed milliseconds with a decoded suffix only
 * when that gap exceeds a fixed constant. equals and hashCode walk the same ten fields in the same
 * order, and the Section takes part through its own equals and hashCode, so equal entries get
 * equal hashes. There is no constructor, so a new entry starts with null references, zero numbers
 * and enabled false.
 */
package unnamed;

import java.util.Arrays;

public class ConfigEntry2 {
	private String name;
	private String title;
	private String summary;
	/**
	 * Read by isEmpty and getCount. The default of zero means a newly created entry reports itself
	 * as empty.
	 */
	private int count;
	private String url;
	private String path;
	/**
	 * Nested value that may stay null. equals, hashCode and toString each handle a null section
	 * explicitly or through string concatenation.
	 */
	private Section section;
	private String code;
	private int level;
	/**
	 * Defaults to false. equals compares it, and hashCode folds it in as 79 for true or 97 for
	 * false.
	 */
	private boolean enabled;

	/**
	 * Returns true only when count is exactly zero. A negative count counts as not empty. The
	 * local variable shadows the field but holds the same value, copied before the timing check.
	 */
	public boolean isEmpty() {
		// Timing wrapper repeated in every method below. The two clock reads bracket the work. The
		// print branch runs only when their difference in milliseconds is larger than the
		// constant; otherwise the method just returns.
		long startTime = System.currentTimeMillis();
		int count = this.count;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return count == 0;
	}

	/**
	 * Stores the reference as given, with no null or content check. title takes part in equals and
	 * hashCode, so changing it on an entry that is already a key in a hash-based collection
	 * changes the bucket it belongs in.
	 */
	public void setTitle(String title) {
		long startTime = System.currentTimeMillis();
		// ConfigEntry2.this.title names the same field as this.title. The qualifier only separates
		// the field from the parameter of the same name.
		ConfigEntry2.this.title = title;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Plain read of the field. It may return null, and callers comparing titles should expect
	 * that.
	 */
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String title = this.title;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return title;
	}

	/**
	 * Stores name unchecked. Like title, it is part of equality and hashing.
	 */
	public void setName(String name) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.name = name;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Stores summary unchecked. A null value is allowed, and equals treats two nulls as matching.
	 */
	public void setSummary(String summary) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.summary = summary;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Returns the stored name or null. equals and hashCode call this getter rather than reading
	 * the field directly.
	 */
	public String getName() {
		long startTime = System.currentTimeMillis();
		String name = this.name;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return name;
	}

	/**
	 * Accepts any int, including negatives, with no range check. The value is compared as a
	 * primitive in equals.
	 */
	public void setLevel(int level) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.level = level;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * equals and hashCode call getCount rather than reading the field, so an override of this
	 * getter in a subclass would change both.
	 */
	public int getCount() {
		long startTime = System.currentTimeMillis();
		int count = this.count;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return count;
	}

	/**
	 * Stores code unchecked. It is compared and hashed after summary and before section.
	 */
	public void setCode(String code) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.code = code;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Checks in a fixed order: identity, type, the other side's canEqual, the three primitives,
	 * then six strings, then the Section. It returns false at the first mismatch. Every exit path
	 * repeats the timing check before returning.
	 */
	@Override
	public boolean equals(Object o) {
		long startTime = System.currentTimeMillis();
		{
			// Identity shortcut: an object always equals itself, without comparing any field.
			if (o == this) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return true;
			}
			// instanceof is false for null, so equals(null) returns false at this step.
			if (!(o instanceof ConfigEntry2)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			ConfigEntry2 configEntry2 = (ConfigEntry2) o;
			// The call is made on the other object, not on this one. A subclass that overrides
			// canEqual can therefore refuse a match from either side, which keeps a.equals(b) and
			// b.equals(a) consistent.
			if (!configEntry2.canEqual(this)) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			// The primitive fields come first because they need no null handling and cost a single
			// comparison each.
			if (getCount() != configEntry2.getCount()) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			if (getLevel() != configEntry2.getLevel()) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			if (isEnabled() != configEntry2.isEnabled()) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String title = getTitle();
			String title2 = configEntry2.getTitle();
			// Null-aware comparison. Two nulls match, and a null against a value does not.
			// Otherwise String.equals decides, which is case sensitive, so "A" and "a" differ.
			if (title != null ? !title.equals(title2) : title2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String name = getName();
			String name2 = configEntry2.getName();
			// Same null-aware pattern as for title, applied to name.
			if (name != null ? !name.equals(name2) : name2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String url = getUrl();
			String url2 = configEntry2.getUrl();
			// Same pattern for url. No normalisation is done, so a trailing slash or a case
			// difference makes two urls unequal.
			if (url != null ? !url.equals(url2) : url2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String path = getPath();
			String path2 = configEntry2.getPath();
			// Same pattern for path, compared as exact strings.
			if (path != null ? !path.equals(path2) : path2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String summary = getSummary();
			String summary2 = configEntry2.getSummary();
			if (summary != null ? !summary.equals(summary2) : summary2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			String code = getCode();
			String code2 = configEntry2.getCode();
			// Same pattern for code, the last string field before the nested section.
			if (code != null ? !code.equals(code2) : code2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074621L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			Section section = getSection();
			Section section2 = configEntry2.getSection();
			// Delegates to Section.equals, which compares contents. Two distinct Section objects
			// holding equal values therefore still leave the entries equal.
			if (section != null ? !section.equals(section2) : section2 != null) {
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074622L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return false;
			}
			// Every field matched, so after the final timing check the entries are reported equal.
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return true;
		}
	}

	/**
	 * Folds the fields into an int in the same order as equals. Before each addition it multiplies
	 * by 59. A null reference adds 43, and enabled adds 79 for true or 97 for false. Int overflow
	 * wraps around as Java int arithmetic does, which still gives a stable value.
	 */
	@Override
	public int hashCode() {
		long startTime = System.currentTimeMillis();
		{
			boolean enabled = isEnabled();
			int i = 59;
			int i2 = 43;
			// Worked example: count 0, level 0, enabled false gives ((0 + 59) * 59 + 0) * 59 + 97
			// = 205379 + 97 = 205476. With a null title, the next step gives 205476 * 59 + 43 =
			// 12123127.
			int i3 = ((getCount() + i) * i + getLevel()) * i + (enabled ? 79 : 97);
			String title = getTitle();
			// Each later line multiplies the running value by 59 before adding the next field's
			// hash. Swapping two fields therefore changes the result.
			int hashCode = (i3 * i) + (title == null ? i2 : title.hashCode());
			String name = getName();
			int hashCode2 = (hashCode * i) + (name == null ? i2 : name.hashCode());
			String url = getUrl();
			int hashCode3 = (hashCode2 * i) + (url == null ? i2 : url.hashCode());
			String path = getPath();
			int hashCode4 = (hashCode3 * i) + (path == null ? i2 : path.hashCode());
			String summary = getSummary();
			int hashCode5 = (hashCode4 * i) + (summary == null ? i2 : summary.hashCode());
			String code = getCode();
			int hashCode6 = (hashCode5 * i) + (code == null ? i2 : code.hashCode());
			Section section = getSection();
			int i4 = hashCode6 * i;
			// i2 is reused here. It keeps 43 when section is null, and otherwise becomes the
			// Section's own hash, so a null section adds 43 like any null string.
			if (section != null) {
				i2 = section.hashCode();
			}
			int i5 = i4 + i2;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074622L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return i5;
		}
	}

	/**
	 * Plain read of enabled. equals compares it and hashCode maps it to 79 or 97.
	 */
	public boolean isEnabled() {
		long startTime = System.currentTimeMillis();
		boolean enabled = this.enabled;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return enabled;
	}

	/**
	 * Accepts any ConfigEntry2, including subclasses. equals calls it on the other argument so
	 * that an override can decline the comparison.
	 */
	public boolean canEqual(Object o) {
		long startTime = System.currentTimeMillis();
		boolean result = o instanceof ConfigEntry2;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return result;
	}

	/**
	 * Returns the stored path reference or null, unchanged.
	 */
	public String getPath() {
		long startTime = System.currentTimeMillis();
		String path = this.path;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return path;
	}

	/**
	 * Returns the stored url reference or null, unchanged.
	 */
	public String getUrl() {
		long startTime = System.currentTimeMillis();
		String url = this.url;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return url;
	}

	/**
	 * Stores the given Section object itself. Later changes made through that Section change this
	 * entry's equality and hash.
	 */
	public void setSection(Section section) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.section = section;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Returns the stored code or null. equals reads it through this getter.
	 */
	public String getCode() {
		long startTime = System.currentTimeMillis();
		String code = this.code;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return code;
	}

	/**
	 * Stores path unchecked. An empty string and null are different values for equals.
	 */
	public void setPath(String path) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.path = path;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Stores the flag. Flipping it changes both equality and the hash, which moves by the
	 * difference between 79 and 97 at its step.
	 */
	public void setEnabled(boolean enabled) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.enabled = enabled;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Returns the stored summary or null.
	 */
	public String getSummary() {
		long startTime = System.currentTimeMillis();
		String summary = this.summary;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return summary;
	}

	/**
	 * Stores any int. isEmpty becomes true again only when the count is set back to exactly zero.
	 */
	public void setCount(int i) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.count = i;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Stores url unchecked. It is compared as an exact string.
	 */
	public void setUrl(String url) {
		long startTime = System.currentTimeMillis();
		ConfigEntry2.this.url = url;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
	}

	/**
	 * Returns the shared Section reference, not a copy, so callers can change the nested values in
	 * place.
	 */
	public Section getSection() {
		long startTime = System.currentTimeMillis();
		Section section = this.section;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return section;
	}

	/**
	 * Returns the stored level. Any int is possible because setLevel does no range check.
	 */
	public int getLevel() {
		long startTime = System.currentTimeMillis();
		int level = this.level;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074621L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return level;
	}

	/**
	 * Interleaves decoded separator strings with the ten field values in a fixed order. A null
	 * string or null section is rendered as "null" by string concatenation. A non-null section
	 * contributes its own toString.
	 */
	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();
		String result = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getCount()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getTitle()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getName()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getLevel()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getUrl()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPath()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSummary()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getCode()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSection()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + isEnabled()
				+ StringDecoder.decode(new byte[] {  }, new byte[] {  });
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1713165074622L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
					new byte[] {  }));
		}
		return result;
	}

	/**
	 * Mutable value type nested in ConfigEntry2. Being static, it holds no link to an enclosing
	 * entry and can be created on its own. Being final, it needs no canEqual. Its equals and
	 * hashCode cover index, the six strings and the items array by content.
	 */
	public static final class Section {
		private String heading;
		private int index;
		private String body;
		private String prefix;
		private String suffix;
		private String footer;
		/**
		 * The array is kept and returned as the same reference. Changing its elements afterwards
		 * changes this Section's equality and hash.
		 */
		private String[] items;
		private String key;

		public void setBody(String body) {
			long startTime = System.currentTimeMillis();
			// Section.this.body is the same field as this.body. The qualifier only separates it
			// from the parameter.
			Section.this.body = body;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Keeps the caller's array itself, not a copy. A null array is allowed, and the
		 * deepEquals, deepHashCode and deepToString calls accept it.
		 */
		public void setItems(String[] items) {
			long startTime = System.currentTimeMillis();
			Section.this.items = items;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Returns the stored footer or null.
		 */
		public String getFooter() {
			long startTime = System.currentTimeMillis();
			String footer = this.footer;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return footer;
		}

		/**
		 * Stores prefix unchecked. It is the first string field compared and hashed.
		 */
		public void setPrefix(String prefix) {
			long startTime = System.currentTimeMillis();
			Section.this.prefix = prefix;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		public String getSuffix() {
			long startTime = System.currentTimeMillis();
			String suffix = this.suffix;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return suffix;
		}

		/**
		 * Stores heading unchecked. It is compared right after prefix.
		 */
		public void setHeading(String heading) {
			long startTime = System.currentTimeMillis();
			Section.this.heading = heading;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		public String getHeading() {
			long startTime = System.currentTimeMillis();
			String heading = this.heading;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return heading;
		}

		/**
		 * Checks identity, type, index, then six strings in the order prefix, heading, key,
		 * suffix, footer, body, and finally the items array by content. The class is final, so no
		 * subclass can need a canEqual check here.
		 */
		@Override
		public boolean equals(Object o) {
			long startTime = System.currentTimeMillis();
			{
				if (o == this) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return true;
				}
				// A null argument or any other type fails the instanceof test and gives false.
				if (!(o instanceof Section)) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				Section section = (Section) o;
				if (getIndex() != section.getIndex()) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String prefix = getPrefix();
				String prefix2 = section.getPrefix();
				// Null-aware comparison: two nulls match, and a null against a value does not.
				// Otherwise String.equals decides, case sensitively.
				if (prefix != null ? !prefix.equals(prefix2) : prefix2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String heading = getHeading();
				String heading2 = section.getHeading();
				if (heading != null ? !heading.equals(heading2) : heading2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String key = getKey();
				String key2 = section.getKey();
				if (key != null ? !key.equals(key2) : key2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String suffix = getSuffix();
				String suffix2 = section.getSuffix();
				if (suffix != null ? !suffix.equals(suffix2) : suffix2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String footer = getFooter();
				String footer2 = section.getFooter();
				if (footer != null ? !footer.equals(footer2) : footer2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				}
				String body = getBody();
				String body2 = section.getBody();
				if (body != null ? !body.equals(body2) : body2 != null) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				} else if (!Arrays.deepEquals(getItems(), section.getItems())) {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return false;
				} else {
					long endTime = System.currentTimeMillis();
					if (endTime - startTime > 1713165074620L) {
						System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
								new byte[] {  }));
					}
					return true;
				}
			}
		}
		
		/**
		 * Same scheme as the outer hash: multiplier 59, 43 for each null, fields in the order
		 * equals uses. It ends with Arrays.deepHashCode of items, so equal array contents give
		 * equal hashes.
		 */
		@Override
		public int hashCode() {
			long startTime = System.currentTimeMillis();
			{
				// Worked example: index 0 with a null prefix gives (0 + 59) * 59 + 43 = 3481 + 43
				// = 3524.
				int index = (getIndex() + 59) * 59;
				String prefix = getPrefix();
				int i = 43;
				int hashCode = index + (prefix == null ? i : prefix.hashCode());
				String heading = getHeading();
				// The multiply by 59 for the next field is folded into this line. That is why the
				// line after it adds key's hash without multiplying. The same split repeats for
				// suffix and footer.
				int hashCode2 = ((hashCode * 59) + (heading == null ? i : heading.hashCode())) * 59;
				String key = getKey();
				int hashCode3 = hashCode2 + (key == null ? i : key.hashCode());
				String suffix = getSuffix();
				int hashCode4 = ((hashCode3 * 59) + (suffix == null ? i : suffix.hashCode())) * 59;
				String footer = getFooter();
				int hashCode5 = hashCode4 + (footer == null ? i : footer.hashCode());
				String body = getBody();
				int hashCode6 = hashCode5 * 59;
				// i is reused like i2 in the outer hash. It stays 43 for a null body and otherwise
				// holds the body's hash.
				if (body != null) {
					i = body.hashCode();
				}
				// Arrays.deepHashCode returns 0 for a null array and hashes each element, so it
				// agrees with the deepEquals check above.
				int deepHashCode = ((hashCode6 + i) * 59) + Arrays.deepHashCode(getItems());
				long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1713165074620L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
							new byte[] {  }));
				}
				return deepHashCode;
			}
		}

		/**
		 * Stores footer unchecked. It is compared after suffix and before body.
		 */
		public void setFooter(String footer) {
			long startTime = System.currentTimeMillis();
			Section.this.footer = footer;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Returns the stored key or null. equals compares it after heading.
		 */
		public String getKey() {
			long startTime = System.currentTimeMillis();
			String key = this.key;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return key;
		}

		public String getPrefix() {
			long startTime = System.currentTimeMillis();
			String prefix = this.prefix;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return prefix;
		}

		/**
		 * Returns the internal array itself. Writing into it changes this Section's state, its
		 * hash, and the hash of any entry holding it.
		 */
		public String[] getItems() {
			long startTime = System.currentTimeMillis();
			String[] items = this.items;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return items;
		}

		/**
		 * Stores key unchecked. Like every other field, it takes part in equality.
		 */
		public void setKey(String key) {
			long startTime = System.currentTimeMillis();
			Section.this.key = key;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Stores any int, including negatives. index is the first value compared in equals and the
		 * first folded into hashCode.
		 */
		public void setIndex(int i) {
			long startTime = System.currentTimeMillis();
			Section.this.index = i;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Returns the stored index, which starts at zero when setIndex was never called.
		 */
		public int getIndex() {
			long startTime = System.currentTimeMillis();
			int index = this.index;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return index;
		}

		/**
		 * Stores suffix unchecked. It is compared after key.
		 */
		public void setSuffix(String suffix) {
			long startTime = System.currentTimeMillis();
			Section.this.suffix = suffix;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
		}

		/**
		 * Reads the body field through the qualified Section.this form, which is the same as
		 * this.body.
		 */
		public String getBody() {
			long startTime = System.currentTimeMillis();
			String body = Section.this.body;
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return body;
		}

		/**
		 * Joins decoded separators with the field values. The items array goes through
		 * Arrays.deepToString, which prints "null" for a null array and otherwise lists the
		 * elements in brackets, so the text shows contents rather than an array identity.
		 */
		@Override
		public String toString() {
			long startTime = System.currentTimeMillis();
			String result = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getPrefix()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getIndex()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getHeading()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getKey()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getSuffix()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getFooter()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + getBody()
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  }) + Arrays.deepToString(getItems())
					+ StringDecoder.decode(new byte[] {  }, new byte[] {  });
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1713165074620L) {
				System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  },
						new byte[] {  }));
			}
			return result;
		}
	}
}
