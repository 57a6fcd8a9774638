/*
 * Prepares Android library dependencies so a plain JVM build can compile and test an app. It
 * unpacks AAR archives into class and resource directories, merges manifests and assets, runs aapt
 * to produce R sources and a resource package, and then writes R classes for the other library
 * packages. Arguments flow from the shared `arg` map into main, which runs the steps in a fixed
 * order because each step reads the files the previous one wrote. Every class file that extraction
 * writes is recorded in the shared `extracted` list, so the next run can delete exactly those
 * files. Manifest merging works on a DOM through the children, firstChild, clean, qualify and
 * importClean helpers.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's
 * single-file source launcher: {@code java tools/AndroidPrep.java key=value ...}.
 *
 * 1. For every AAR listed (in Maven resolution order) in {@code aars=FILE}: extracts classes.jar and
 *    libs/*.jar into {@code classes=DIR} (target/classes, so javac and surefire see them), and res/,
 *    assets/, AndroidManifest.xml, R.txt into {@code work=DIR}/NNN-name/. AARs that are not in
 *    {@code mainAars=FILE} (test-scope ones such as androidx.test:monitor) only have their classes
 *    extracted, into {@code testClasses=DIR}. Files extracted by the previous run are deleted first,
 *    so a version change leaves no stale library classes behind.
 * 2. Writes a merged AndroidManifest.xml: the app manifest plus the application children
 *    (activity/service/receiver/provider) and uses-permission of each library manifest.
 * 3. Runs aapt (v1) once over app res + all library res (app first = highest priority):
 *    the app's R.java (final ids) into {@code gen=DIR}, the same R for each package of
 *    {@code extraPackages=a:b}, R.txt, and the resource apk {@code apk=FILE}.
 * 4. Writes a non-final R class for each other library package that has a non-empty R.txt, with the
 *    values taken from the app's R.txt (the way the Android Gradle plugin does it).
 */
public class AndroidPrep {
  /**
   * Filled once at the start of main from key=value arguments; req and the optional lookups read
   * it afterwards.
   */
  static Map<String, String> arg = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '='; an argument with no '=' gives
      // -1 here and substring throws.
      int i = a.indexOf('=');
      arg.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(req("work"));
    Path classes = Paths.get(req("classes"));
    // AARs only on the test class path (e.g. androidx.test:monitor from Robolectric): classes to testClasses, no res
    Path testClasses = arg.containsKey("testClasses") ? Paths.get(arg.get("testClasses")) : classes;
    Path gen = Paths.get(req("gen"));
    Path apk = Paths.get(req("apk"));
    Path appManifest = Paths.get(req("manifest"));
    Path appRes = Paths.get(req("res"));
    Path appAssets = Paths.get(arg.getOrDefault("assets", "src/main/assets"));
    String aapt = arg.getOrDefault("aapt", "aapt");
    String frameworkRes = arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    // The list lives inside work, so it must be read before work is wiped; the classes directory
    // is not wiped as a whole because it also holds compiler output.
    Path extractedList = work.resolve("extracted-files.txt");
    if (Files.exists(extractedList))
      for (String f : Files.readAllLines(extractedList, StandardCharsets.UTF_8)) if (!f.isEmpty()) Files.deleteIfExists(Paths.get(f));
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.createDirectories(gen);

    // --- 1. AARs, in Maven's order
    List<Path> aars = readList(req("aars"));
    // Without mainAars every listed AAR counts as main and none is test-only; membership compares
    // Path objects, so both lists must spell each path the same way.
    Set<Path> mainAars = arg.containsKey("mainAars") ? new HashSet<>(readList(arg.get("mainAars"))) : new HashSet<>(aars);
    List<Path> resDirs = new ArrayList<>();
    List<Path> libManifests = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    // Insertion order is kept, and only the first AAR in Maven order that declares a package is
    // registered for it.
    Map<String, Path> libRtxt = new LinkedHashMap<>(); // package -> R.txt
    // n numbers main AARs only, so test-only ones leave no gaps in the directory prefixes.
    int n = 0, testOnly = 0;
    for (Path aar : aars) {
      // Test-only AARs get only their jars unpacked; they get no work directory, and their res,
      // manifest and R.txt are ignored.
      if (!mainAars.contains(aar)) {
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
            ZipEntry e = en.nextElement();
            if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar")))
              try (InputStream in = z.getInputStream(e)) { extractClasses(in, testClasses); }
          }
        }
        testOnly++;
        continue;
      }
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // Zero-padded position plus name: the seventh main AAR foo-1.0.aar goes to 006-foo-1.0,
      // which keeps Maven order visible and keeps two AARs with the same file name apart.
      Path dir = work.resolve(String.format("%03d-%s", n++, name));
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String entryName = e.getName();
          // Directory entries are skipped because parent directories are created on demand for
          // each file.
          if (e.isDirectory()) continue;
          if (entryName.equals("classes.jar") || (entryName.startsWith("libs/") && entryName.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { extractClasses(in, classes); }
          } else if (entryName.startsWith("res/") || entryName.startsWith("assets/")
              || entryName.equals("AndroidManifest.xml") || entryName.equals("R.txt")) {
            Path out = dir.resolve(entryName);
            Files.createDirectories(out.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      // Only directories that exist are recorded, in AAR order, which later becomes the order of
      // aapt's -S arguments after the app's own.
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path m = dir.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        libManifests.add(m);
        String pkg = manifestPackage(new String(Files.readAllBytes(m), StandardCharsets.UTF_8));
        Path rtxt = dir.resolve("R.txt");
        // Needs a package in the manifest and a non-empty R.txt; a later AAR with the same package
        // is ignored.
        if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0 && !libRtxt.containsKey(pkg)) libRtxt.put(pkg, rtxt);
      }
    }

    // Written only after every AAR is processed, so it lists files in both classes and testClasses
    // for the next run's cleanup.
    Files.write(extractedList, extracted, StandardCharsets.UTF_8);

    // --- 2. merged manifest (a small subset of the Android manifest merger)
    String appPkg = manifestPackage(new String(Files.readAllBytes(appManifest), StandardCharsets.UTF_8));
    Path mergedDir = work.resolve("merged");
    Files.createDirectories(mergedDir);
    Path mergedManifest = mergedDir.resolve("AndroidManifest.xml");
    mergeManifests(appManifest, libManifests, appPkg, mergedManifest);

    // merged assets: app first wins
    Path mergedAssets = mergedDir.resolve("assets");
    Files.createDirectories(mergedAssets);
    List<Path> allAssets = new ArrayList<>();
    if (Files.isDirectory(appAssets)) allAssets.add(appAssets);
    allAssets.addAll(assetDirs);
    for (Path a : allAssets) copyTreeNoOverwrite(a, mergedAssets);

    // aapt (v1) cannot read some things aapt2 accepts: rewrite them in the copies of the values files
    Path appResCopy = work.resolve("app-res");
    // The app's res is copied into work so sanitizeValues rewrites the copy and not the sources;
    // index 0 makes it the first -S directory, ahead of every library.
    if (Files.isDirectory(appRes)) { copyTreeNoOverwrite(appRes, appResCopy); resDirs.add(0, appResCopy); }
    int fixed = 0;
    // Library res directories are already copies under work, so rewriting them in place touches
    // only extracted files.
    for (Path r : resDirs) fixed += sanitizeValues(r);

    // --- 3. aapt
    Files.createDirectories(apk.toAbsolutePath().getParent());
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    // -m writes R.java under package directories in gen, -M names the merged manifest, -I adds the
    // framework resources that android: references resolve against, and --auto-add-overlay lets
    // later -S directories add resources the earlier ones lack.
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", mergedManifest.toString(), "-I", frameworkRes,
        "-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    String extraPackages = arg.getOrDefault("extraPackages", "");
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extraPackages); }
    // list() returns null when the path is not a directory; -A is passed only when the merged
    // assets hold at least one entry.
    String[] list = mergedAssets.toFile().list();
    if (list != null && list.length > 0) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
    // The command is saved with plain spaces for rerunning by hand; arguments are not quoted.
    Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    // stderr is merged into stdout and read to the end before waitFor, so aapt cannot stall on a
    // full output pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      // Exits with aapt's own code, which fails the Maven build.
      System.exit(rc);
    }
    if (!out.isBlank() && Boolean.parseBoolean(arg.getOrDefault("verbose", "false"))) System.out.println(out);

    // --- 4. library R classes from the app's R.txt
    Map<String, String> values = new HashMap<>(); // "type name" -> "int value" / "int[] {..}"
    Map<String, String> kinds = new HashMap<>();
    // Parses R.txt lines: "int drawable icon 0x7f020001" gives kind int, type drawable, name icon,
    // value 0x7f020001; "int[] styleable Foo { 0x7f010000 }" gives kind int[] and value "{
    // 0x7f010000 }".
    Pattern line = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$");
    for (String l : Files.readAllLines(symbols.resolve("R.txt"), StandardCharsets.UTF_8)) {
      Matcher mm = line.matcher(l.trim());
      if (mm.matches()) { values.put(mm.group(2) + " " + mm.group(3), mm.group(4)); kinds.put(mm.group(2) + " " + mm.group(3), mm.group(1)); }
    }
    int libs = 0, missing = 0;
    for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
      String pkg = e.getKey();
      // The app package and the extraPackages already have a final R written into gen by aapt;
      // writing here would replace that file.
      if (pkg.equals(appPkg) || Arrays.asList(extraPackages.split(":")).contains(pkg)) continue;
      // TreeMap sorts the nested type classes by name, so the output does not depend on R.txt
      // order.
      Map<String, StringBuilder> byType = new TreeMap<>();
      Set<String> done = new HashSet<>();
      for (String l : Files.readAllLines(e.getValue(), StandardCharsets.UTF_8)) {
        Matcher mm = line.matcher(l.trim());
        if (!mm.matches()) continue;
        String key = mm.group(2) + " " + mm.group(3);
        // Only the first line for each type and name pair is used.
        if (!done.add(key)) continue;
        String v = values.get(key);
        String kind = mm.group(1);
        // A symbol the app's R.txt lacks gets 0 or an empty array and is counted; otherwise the
        // app's kind is used, so int or int[] always matches the value written.
        if (v == null) { missing++; v = kind.equals("int") ? "0" : "{ }"; }
        else kind = kinds.get(key);
        // A brace list is only valid as an initializer with a type, so "{ 0x7f010000 }" becomes
        // "new int[] { 0x7f010000 }".
        if (kind.equals("int[]")) v = "new int[] " + v;
        byType.computeIfAbsent(mm.group(2), k -> new StringBuilder())
            .append("    public static ").append(kind).append(' ').append(mm.group(3)).append(" = ").append(v).append(";\n");
      }
      // The header names the work subdirectory, such as 006-foo-1.0/R.txt, from which the symbols
      // came.
      StringBuilder src = new StringBuilder("/* Generated by AndroidPrep from ").append(e.getValue().getParent().getFileName())
          .append("/R.txt and the app's R.txt. */\npackage ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : byType.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      src.append("}\n");
      // Package dots become directories under gen, matching the layout aapt uses for the app's
      // R.java.
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.write(f, src.toString().getBytes(StandardCharsets.UTF_8));
      libs++;
    }
    System.out.printf("AndroidPrep: %d AARs (%d test-only), %d res dirs (%d XML files rewritten for aapt v1), app R for %s + %d library R classes (%d symbols not in app R.txt), %s in %d ms%n",
        aars.size(), testOnly, resDirs.size(), fixed, appPkg, libs, missing, apk.getFileName(), System.currentTimeMillis() - t0);
  }

  /**
   * Matches a self-closing id tag or an empty open/close pair; group 1 keeps the attributes with
   * their leading whitespace, so <id name="x"/> becomes <item type="id" name="x"/>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  /**
   * Removes the whole format attribute together with the space before it.
   */
  static final Pattern FORMAT = Pattern.compile("\\sformat=\"[^\"]*\"");

  /**
   * Rewrites what aapt v1 rejects but aapt2 (which built the AARs) accepts:
   * values: {@code <id name=x/>} becomes {@code <item type="id" name=x/>}, and format= is dropped from
   * android:* attr references in declare-styleable (v1 takes them as redefinitions);
   * other XML: forward references {@code @id/x} become {@code @+id/x}.
   */
  static int sanitizeValues(Path res) throws IOException {
    int n = 0;
    File[] dirs = res.toFile().listFiles();
    // listFiles returns null when res is not a directory; only its immediate subdirectories are
    // scanned.
    if (dirs == null) return 0;
    for (File d : dirs) {
      if (!d.isDirectory()) continue;
      // Directories such as values, values-v21 and values-night get the values rewrites; layout,
      // menu and other directories get the @id rewrite.
      boolean values = d.getName().startsWith("values");
      File[] files = d.listFiles((x, nm) -> nm.endsWith(".xml"));
      if (files == null) continue;
      for (File f : files) {
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        String t;
        if (values) {
          t = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
          Matcher m = ATTR_TAG.matcher(t);
          StringBuilder sb = new StringBuilder();
          while (m.find()) {
            String tag = m.group();
            // Any attr tag naming an android: attribute loses its format, so <attr
            // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>;
            // other attr tags are copied back unchanged.
            if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
            // quoteReplacement keeps any $ or backslash in the tag literal instead of reading it
            // as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
          }
          m.appendTail(sb);
          t = sb.toString();
        } else {
          // A plain text replace of quoted references, so android:layout_below="@id/title" becomes
          // "@+id/title".
          t = s.replace("\"@id/", "\"@+id/");
        }
        // Only changed files are rewritten, and the return value counts them.
        if (!t.equals(s)) { Files.write(f.toPath(), t.getBytes(StandardCharsets.UTF_8)); n++; }
      }
    }
    return n;
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /**
   * App manifest + each library's uses-permission and application components
   * (activity, activity-alias, service, receiver, provider), deduplicated by android:name;
   * ${applicationId} is replaced and tools:* attributes are dropped.
   */
  static void mergeManifests(Path app, List<Path> libs, String appPkg, Path out) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getAttributeNS lookups on android:name and for
    // recognizing the tools namespace.
    f.setNamespaceAware(true);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(app.toFile());
    org.w3c.dom.Element root = doc.getDocumentElement();
    org.w3c.dom.Element application = firstChild(root, "application");
    // A manifest without an application element gets an empty one appended, so library components
    // have a parent.
    if (application == null) { application = doc.createElement("application"); root.appendChild(application); }
    Set<String> names = new HashSet<>();
    // Seeds the dedup set with the app's own elements as "tag|name" keys; top-level names are used
    // as written, and application children are qualified with the app package, such as
    // "activity|com.example.app.Main".
    for (org.w3c.dom.Element e : children(root)) names.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
    for (org.w3c.dom.Element e : children(application)) names.add(e.getTagName() + "|" + qualify(e.getAttributeNS(ANDROID_NS, "name"), appPkg));
    Set<String> components = Set.of("activity", "activity-alias", "service", "receiver", "provider");
    for (Path lib : libs) {
      org.w3c.dom.Document ld = f.newDocumentBuilder().parse(lib.toFile());
      org.w3c.dom.Element lroot = ld.getDocumentElement();
      String libPkg = lroot.getAttribute("package");
      for (org.w3c.dom.Element e : children(lroot)) {
        // A permission is copied only when its key is new, and it is inserted before application
        // so it stays ahead of the application element.
        if (e.getTagName().equals("uses-permission") && names.add("uses-permission|" + e.getAttributeNS(ANDROID_NS, "name")))
          root.insertBefore(importClean(doc, e, appPkg, libPkg), application);
      }
      org.w3c.dom.Element lapp = firstChild(lroot, "application");
      if (lapp == null) continue;
      for (org.w3c.dom.Element e : children(lapp)) {
        if (!components.contains(e.getTagName())) continue;
        // Library names are qualified with the library's own package, so ".Foo" in package a.b is
        // keyed as a.b.Foo and a component declared by two libraries is added once.
        String key = e.getTagName() + "|" + qualify(e.getAttributeNS(ANDROID_NS, "name"), libPkg);
        if (names.add(key)) application.appendChild(importClean(doc, e, appPkg, libPkg));
      }
    }
    // Removing whitespace-only text lets the indenting transformer lay out the document alone,
    // instead of mixing its indentation with the original whitespace.
    stripBlankText(root);
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
  }

  static void stripBlankText(org.w3c.dom.Node p) {
    for (org.w3c.dom.Node n = p.getFirstChild(); n != null; ) {
      // The next sibling is taken before removal because a removed node no longer links to its old
      // siblings.
      org.w3c.dom.Node next = n.getNextSibling();
      if (n.getNodeType() == org.w3c.dom.Node.TEXT_NODE && n.getTextContent().isBlank()) p.removeChild(n);
      else stripBlankText(n);
      n = next;
    }
  }

  static String qualify(String name, String pkg) {
    // ".Foo" becomes pkg.Foo, "Foo" becomes pkg.Foo, and "a.Foo" and "" are returned unchanged.
    return name.startsWith(".") ? pkg + name : (name.contains(".") || name.isEmpty() ? name : pkg + "." + name);
  }

  static org.w3c.dom.Node importClean(org.w3c.dom.Document doc, org.w3c.dom.Element e, String appPkg, String libPkg) {
    // A deep import copies the element and its subtree into doc, leaving the library document
    // untouched.
    org.w3c.dom.Element c = (org.w3c.dom.Element) doc.importNode(e, true);
    clean(c, appPkg);
    String n = c.getAttributeNS(ANDROID_NS, "name");
    // A freshly imported copy has no parent, so this qualifies a component's own name with the
    // library package; otherwise a relative name would later resolve against the app package.
    if (!n.isEmpty() && c.getParentNode() == null && !c.getTagName().startsWith("uses-")) c.setAttributeNS(ANDROID_NS, "android:name", qualify(n, libPkg));
    return c;
  }

  static void clean(org.w3c.dom.Element e, String appPkg) {
    org.w3c.dom.NamedNodeMap at = e.getAttributes();
    // Iterates backwards because removing an attribute shrinks the live map and shifts the later
    // indices.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      org.w3c.dom.Attr a = (org.w3c.dom.Attr) at.item(i);
      // Drops attributes in the tools namespace and the xmlns:tools declaration;
      // "${applicationId}.provider" becomes the app package followed by ".provider".
      if (TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getName())) e.removeAttributeNode(a);
      else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
    }
    for (org.w3c.dom.Element c : children(e)) clean(c, appPkg);
  }

  /**
   * Looks only at direct element children and returns null when none has the tag.
   */
  static org.w3c.dom.Element firstChild(org.w3c.dom.Element p, String tag) {
    for (org.w3c.dom.Element e : children(p)) if (e.getTagName().equals(tag)) return e;
    return null;
  }

  /**
   * Returns a snapshot list, so callers can append or insert nodes while they iterate over it.
   */
  static List<org.w3c.dom.Element> children(org.w3c.dom.Element p) {
    List<org.w3c.dom.Element> l = new ArrayList<>();
    for (org.w3c.dom.Node n = p.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element) l.add((org.w3c.dom.Element) n);
    return l;
  }

  static List<Path> readList(String file) throws IOException {
    String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    List<Path> l = new ArrayList<>();
    // Splits on line breaks and the platform path separator, so on Unix "a.aar:b.jar\nc.aar"
    // yields a.aar and c.aar; entries not ending in .aar are dropped, and order is kept.
    for (String p : text.split("[\\r\\n" + Pattern.quote(File.pathSeparator) + "]+")) {
      p = p.trim();
      if (p.endsWith(".aar")) l.add(Paths.get(p));
    }
    return l;
  }

  static String req(String k) {
    String v = arg.get(k);
    // Any required argument that is missing stops the run before any file is deleted or written.
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  static String manifestPackage(String xml) {
    // A regex over the raw text takes the double-quoted package attribute of the first manifest
    // tag, or null when none matches.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  /**
   * Shared by every extractClasses call, whatever the destination, and saved to
   * extracted-files.txt by main.
   */
  static final List<String> extracted = new ArrayList<>();

  static void extractClasses(InputStream jarStream, Path dest) throws IOException {
    dest = dest.toAbsolutePath().normalize();
    ZipInputStream zin = new ZipInputStream(jarStream);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String nm = e.getName();
      // Every jar brings its own MANIFEST.MF and signature files, which would overwrite one
      // another in the shared directory; module-info and META-INF/versions entries are skipped as
      // well.
      if (e.isDirectory() || nm.endsWith("module-info.class") || nm.startsWith("META-INF/versions/")
          || nm.equals("META-INF/MANIFEST.MF") || nm.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path out = dest.resolve(nm).normalize();
      // An entry whose normalized path leaves dest, such as ../x.class, is not written.
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      // Copies only the current entry's bytes; a class that already exists is replaced, so the jar
      // that comes later in Maven order wins.
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      extracted.add(out.toString());
    }
  }

  static void copyTreeNoOverwrite(Path from, Path to) throws IOException {
    try (var s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // Going through toString resolves the relative path against to; walk lists a directory
        // before its contents, so parents exist before files are copied.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (!Files.exists(t)) Files.copy(p, t);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      // Reverse order puts each path after its descendants, so directories are already empty when
      // deleted.
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }
}
