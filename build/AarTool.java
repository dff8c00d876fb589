// AarTool: the Android-specific build steps that Maven has no plugin for.
// Run as a JDK single-file program (java AarTool.java ...), called from exec-maven-plugin.
//
//   java AarTool.java classes <aar-list-file> <out-classes-dir>
//       Copies the classes of every AAR (classes.jar and libs/*.jar inside it) into out-classes-dir.
//
//   java -cp <jetifier-processor and its dependencies> AarTool.java jetify <aar-list-file> <out-dir> <out-list-file>
//       Runs Jetifier (com.android.tools.build.jetifier:jetifier-processor, from Maven Central) over every
//       AAR that was built against the old support library (android.support.*) and not against AndroidX,
//       the way AGP does with android.enableJetifier=true; writes the list of AARs to use instead.
//
//   java AarTool.java res key=value ...   (see usage() below)
//       Unpacks res/, assets/ and AndroidManifest.xml of every AAR, rewrites aapt2-only resource syntax
//       into what aapt v1 (Debian's aapt) understands, runs aapt once for the app and all libraries
//       (R.java for the app package, an R class for every library package, a resource apk with the
//       merged assets), and writes com/android/tools/test_config.properties for Robolectric.
//
// <aar-list-file> is what `maven-dependency-plugin:build-classpath -Dmdep.includeTypes=aar` writes:
// the AAR paths in Maven's resolution order, joined by File.pathSeparator.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) usage();
        switch (args[0]) {
            case "classes" -> classes(readList(Path.of(args[1])), Path.of(args[2]));
            case "jetify" -> jetify(readList(Path.of(args[1])), Path.of(args[2]), Path.of(args[3]));
            case "res" -> res(parse(args));
            default -> usage();
        }
    }

    static void usage() {
        System.err.println("""
            usage: java AarTool.java classes <aar-list-file> <out-dir>
                   java -cp <jetifier-processor classpath> AarTool.java jetify <aar-list-file> <out-dir> <out-list-file>
                   java AarTool.java res aars=<aar-list-file> work=<dir> manifest=<AndroidManifest.xml>
                        res=<app res dir> assets=<app assets dir> gen=<R.java out dir> apk=<resource apk out>
                        config=<test_config.properties out> framework=<framework-res.apk>
                        [aapt=aapt] [minSdk=21] [targetSdk=35] [maxResVersion=30] [libraryR=copy|aapt|subclass]
                        [package=<app package, for a manifest without package=, as with AGP 8's namespace>]
                        [extraPackages=<more packages, colon-separated, that get an R class of their own>]""");
        System.exit(2);
    }

    static Map<String, String> parse(String[] args) {
        Map<String, String> m = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) usage();
            m.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        return m;
    }

    static List<Path> readList(Path listFile) throws IOException {
        String s = Files.readString(listFile).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
                .map(String::trim).filter(p -> p.endsWith(".aar")).map(Path::of).collect(Collectors.toList());
    }

    static String aarName(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    // ---------------------------------------------------------------- classes
    static void classes(List<Path> aars, Path out) throws IOException {
        // skipped when the AARs are the same as last time, so that javac sees no changed dependency
        Path stamp = out.resolveSibling(out.getFileName() + ".aars");
        StringBuilder key = new StringBuilder();
        for (Path aar : aars) key.append(aar).append(' ').append(Files.size(aar)).append(' ')
                .append(Files.getLastModifiedTime(aar).toMillis()).append('\n');
        if (Files.isDirectory(out) && Files.exists(stamp) && Files.readString(stamp).equals(key.toString())) {
            System.out.println("[AarTool] " + aars.size() + " AARs: " + out + " is up to date");
            return;
        }
        deleteTree(out); // nothing else lives there: no stale classes of an AAR that was dropped
        Files.createDirectories(out);
        int n = 0;
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                            n += copyJar(in, out);
                        }
                    }
                }
            }
        }
        Files.writeString(stamp, key.toString());
        System.out.println("[AarTool] " + aars.size() + " AARs: " + n + " files copied to " + out);
    }

    static int copyJar(ZipInputStream in, Path out) throws IOException {
        int n = 0;
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                    || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = safe(out, name);
            Files.createDirectories(t.getParent());
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        return n;
    }

    static Path safe(Path dir, String entry) throws IOException {
        Path t = dir.resolve(entry).normalize();
        if (!t.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
        return t;
    }

    // ---------------------------------------------------------------- jetify
    static void jetify(List<Path> aars, Path outDir, Path outList) throws Exception {
        Files.createDirectories(outDir);
        Map<Path, Path> todo = new LinkedHashMap<>();
        for (Path aar : aars) {
            if (usesSupportLibrary(aar)) todo.put(aar, outDir.resolve(aar.getFileName()));
        }
        if (!todo.isEmpty()) {
            ClassLoader cl = AarTool.class.getClassLoader();
            Class<?> parserClass = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser", true, cl);
            Class<?> configClass = Class.forName("com.android.tools.build.jetifier.core.config.Config", true, cl);
            Class<?> processorClass = Class.forName("com.android.tools.build.jetifier.processor.Processor", true, cl);
            Class<?> mappingClass = Class.forName("com.android.tools.build.jetifier.processor.FileMapping", true, cl);
            Object parser = parserClass.getField("INSTANCE").get(null);
            Object config = parserClass.getMethod("loadDefaultConfig").invoke(parser);
            Object companion = processorClass.getField("Companion").get(null);
            // createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
            //                  allowAmbiguousPackages, stripSignatures, dataBindingVersion)
            Object processor = companion.getClass().getMethod("createProcessor3", configClass, boolean.class,
                    boolean.class, boolean.class, boolean.class, boolean.class, String.class)
                    .invoke(companion, config, false, false, true, false, false, null);
            Set<Object> mappings = new LinkedHashSet<>();
            for (Map.Entry<Path, Path> e : todo.entrySet()) {
                if (Files.exists(e.getValue()) && Files.getLastModifiedTime(e.getValue()).compareTo(
                        Files.getLastModifiedTime(e.getKey())) > 0) continue; // jetified copy is up to date
                Files.deleteIfExists(e.getValue());
                mappings.add(mappingClass.getConstructor(File.class, File.class)
                        .newInstance(e.getKey().toFile(), e.getValue().toFile()));
            }
            // transform2(inputs, copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences)
            if (!mappings.isEmpty()) processorClass.getMethod("transform2", Set.class, boolean.class, boolean.class)
                    .invoke(processor, mappings, true, false);
            for (Map.Entry<Path, Path> e : todo.entrySet()) {
                if (!Files.exists(e.getValue())) Files.copy(e.getKey(), e.getValue());
            }
            System.out.println("[AarTool] jetified " + todo.size() + " AARs (" + mappings.size() + " this time): "
                    + todo.keySet().stream().map(x -> x.getFileName().toString()).collect(Collectors.joining(" ")));
        }
        List<String> out = new ArrayList<>();
        for (Path aar : aars) out.add(todo.getOrDefault(aar, aar).toString());
        Files.writeString(outList, String.join(File.pathSeparator, out));
    }

    /** True for an AAR whose classes name android/support/ types and never androidx/ ones (a pre-AndroidX build). */
    static boolean usesSupportLibrary(Path aar) throws IOException {
        boolean support = false, androidx = false;
        byte[] s = "android/support/".getBytes(StandardCharsets.ISO_8859_1), x = "androidx/".getBytes(StandardCharsets.ISO_8859_1);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = e.getName();
                if (!(name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) continue;
                try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                    for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                        if (!c.getName().endsWith(".class")) continue;
                        byte[] b = in.readAllBytes();
                        support |= indexOf(b, s) >= 0;
                        androidx |= indexOf(b, x) >= 0;
                    }
                }
            }
        }
        return support && !androidx;
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- res
    static void res(Map<String, String> a) throws Exception {
        List<Path> aars = readList(Path.of(req(a, "aars")));
        Path work = Path.of(req(a, "work")).toAbsolutePath();
        Path manifest = Path.of(req(a, "manifest")).toAbsolutePath();
        Path appRes = Path.of(req(a, "res")).toAbsolutePath();
        Path appAssets = Path.of(req(a, "assets")).toAbsolutePath();
        Path gen = Path.of(req(a, "gen")).toAbsolutePath();
        Path apk = Path.of(req(a, "apk")).toAbsolutePath();
        Path config = Path.of(req(a, "config")).toAbsolutePath();
        Path framework = Path.of(req(a, "framework")).toAbsolutePath();
        String aapt = a.getOrDefault("aapt", "aapt");
        String maxRes = a.getOrDefault("maxResVersion", "30");

        if (!Files.isRegularFile(framework))
            throw new IOException(framework + " not found: apt-get install aapt android-framework-res");
        deleteTree(work);
        Files.createDirectories(work);
        Set<String> fwAttrs = frameworkAttrs(aapt, framework, work);

        // 1. the app's own res and manifest are copied too (they get the same rewrites); the app's res
        //    comes first: it wins over every library's.
        Path appResCopy = work.resolve("app/res");
        if (Files.isDirectory(appRes)) copyTree(appRes, appResCopy);
        String manifestXml = Files.readString(manifest);
        String appPackage = manifestPackage(manifestXml);
        if (appPackage == null) {
            appPackage = req(a, "package");
            manifestXml = manifestXml.replaceFirst("<manifest\\b", "<manifest package=\"" + appPackage + "\"");
        }
        Path manifestCopy = work.resolve("app/AndroidManifest.xml");
        Files.writeString(manifestCopy, dropUnknownAndroidAttributes(manifestXml, fwAttrs));

        // 2. libraries, in Maven's resolution order (earlier = higher precedence among overlays)
        List<Path> resDirs = new ArrayList<>(List.of(appResCopy));
        List<Path> assetDirs = new ArrayList<>(); // highest precedence first
        if (Files.isDirectory(appAssets)) assetDirs.add(appAssets);
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (Path aar : aars) {
            Path dir = work.resolve("aars").resolve(aarName(aar));
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml") || n.startsWith("res/") || n.startsWith("assets/")) {
                        Path t = safe(dir, n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t); }
                    }
                }
            }
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                String p = manifestPackage(Files.readString(m));
                if (p != null && !p.equals(appPackage)) packages.add(p);
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        }

        for (String p : a.getOrDefault("extraPackages", "").split(":")) if (!p.isEmpty()) packages.add(p);

        // 3. rewrite aapt2-only syntax
        Map<String, String> macros = new HashMap<>();
        for (Path r : resDirs) collectMacros(r, macros);
        int changed = 0;
        for (Path r : resDirs) changed += rewrite(r, macros, fwAttrs);
        System.out.println("[AarTool] " + aars.size() + " AARs, " + packages.size() + " library packages, "
                + macros.size() + " macros inlined, " + changed + " resource files rewritten for aapt v1");

        // 4. one assets folder: the libraries', then the app's on top
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        for (int i = assetDirs.size() - 1; i >= 0; i--) copyTree(assetDirs.get(i), assets);

        // 5. aapt, into work/gen; then only changed R.java files are written to gen (javac's stale check)
        Path genTmp = work.resolve("gen");
        Files.createDirectories(genTmp);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", maxRes, "--no-version-vectors",
                "-M", manifestCopy.toString(), "-I", framework.toString()));
        if (a.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", a.get("minSdk")));
        if (a.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", a.get("targetSdk")));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-A", assets.toString()));
        // libraryR: how each library package gets its R class (library bytecode reads R.<type>.<name> of its
        // own package, or of another library's package, as non-constant static fields)
        //   copy     (default) the app's R.java under every library package: what --extra-packages writes
        //   aapt     aapt --extra-packages itself (same files, ~0.1 s of aapt per package)
        //   subclass library R.<type> classes extend the app's R.<type> (whose 'final' is removed): a few
        //            lines per package instead of the whole R; javac and kotlinc then read one big R, not 70
        String libraryR = a.getOrDefault("libraryR", "copy");
        if (libraryR.equals("aapt") && !packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", genTmp.toString(), "-F", apk.toString()));
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt.log"), log);
        if (rc != 0) {
            System.err.println(log);
            throw new IOException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
        }
        if (!libraryR.equals("aapt")) libraryR(genTmp, appPackage, packages, libraryR.equals("subclass"));
        sync(genTmp, gen);
        System.out.println("[AarTool] aapt: R.java for " + appPackage + " and " + packages.size()
                + " library packages in " + gen + "; resources in " + apk);

        // 6. Robolectric's binary-resources configuration
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifestCopy.toString());
        props.setProperty("android_merged_resources", appResCopy.toString());
        props.setProperty("android_merged_assets", assets.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPackage);
        Files.createDirectories(config.getParent());
        try (Writer w = Files.newBufferedWriter(config)) { props.store(w, "written by AarTool for Robolectric"); }
        System.out.println("[AarTool] wrote " + config);
    }

    static void libraryR(Path gen, String appPackage, Collection<String> packages, boolean subclass) throws IOException {
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        String decl = "package " + appPackage + ";";
        if (!r.contains(decl)) throw new IOException("no '" + decl + "' in " + appR);
        List<String> types = new ArrayList<>();
        if (subclass) {
            Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
            while (m.find()) types.add(m.group(1));
            Files.writeString(appR, m.replaceAll("public static class $1 {"));
        }
        for (String lib : packages) {
            Path t = gen.resolve(lib.replace('.', '/')).resolve("R.java");
            Files.createDirectories(t.getParent());
            if (!subclass) {
                Files.writeString(t, r.replace(decl, "package " + lib + ";"));
                continue;
            }
            StringBuilder b = new StringBuilder("/* written by AarTool: the resources of " + lib
                    + " are those of the app (one resource table) */\npackage " + lib + ";\n\npublic final class R {\n    private R() {}\n");
            for (String type : types) {
                b.append("    public static final class ").append(type).append(" extends ")
                        .append(appPackage).append(".R.").append(type).append(" {}\n");
            }
            Files.writeString(t, b.append("}\n").toString());
        }
    }

    static String req(Map<String, String> a, String k) {
        String v = a.get(k);
        if (v == null) { System.err.println("missing " + k + "="); usage(); }
        return v;
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Names of the attrs that the framework apk given to aapt -I knows (android:attr/NAME). */
    static Set<String> frameworkAttrs(String aapt, Path framework, Path work) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
                .redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern pat = Pattern.compile("android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.contains(" spec resource ")) continue;
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        if (attrs.size() < 1000) throw new IOException("could not read attrs of " + framework);
        return attrs;
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).collect(Collectors.toList());
        }
    }

    /** Rewrites, in place, what aapt2 accepts and aapt v1 does not. Returns the number of files changed. */
    static int rewrite(Path res, Map<String, String> macros, Set<String> fwAttrs) throws IOException {
        int changed = 0;
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // <macro> (aapt2, AGP 7+): inline every @macro/x reference, drop the definitions
            s = MACRO.matcher(s).replaceAll("");
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s)
                        .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            }
            if (values) {
                // <id name="x"/> -> <item type="id" name="x"/>
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen>30%</dimen> -> <item type="dimen">30%</item>
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                        "<item name=\"$1\" type=\"dimen\">$2</item>");
                // <attr format=".." name="android:x"> : aapt v1 refuses a format on framework attrs
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // framework attrs newer than framework-res.apk (API 29), e.g. android:lStar (API 31):
                // keep the R.styleable field name (Foo_android_lStar) with a private attr named android_lStar
                s = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(s).replaceAll(m ->
                        fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group())
                                : "<attr name=\"android_" + m.group(1) + "\" format=\"float|integer|boolean|color|dimension|reference|string|fraction\"/>");
                // style items that set framework attrs newer than API 29 are dropped
                s = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL)
                        .matcher(s).replaceAll(m -> fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            } else {
                // forward references to ids (aapt2 allows @id/x before it is defined)
                s = s.replace("\"@id/", "\"@+id/");
                // XML attributes android:x that API 29 does not know are dropped
                s = dropUnknownAndroidAttributes(s, fwAttrs);
            }
            if (!s.equals(o)) { Files.writeString(f, s); changed++; }
        }
        return changed;
    }

    /** Drops android:x="..." attributes that the framework apk does not know (newer than API 29). */
    static String dropUnknownAndroidAttributes(String xml, Set<String> fwAttrs) {
        return Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(xml).replaceAll(m ->
                fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }

    /** Makes dir 'to' hold exactly the files of 'from', rewriting only files whose bytes differ. */
    static void sync(Path from, Path to) throws IOException {
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                keep.add(t);
                byte[] b = Files.readAllBytes(f);
                if (Files.exists(t) && Arrays.equals(b, Files.readAllBytes(t))) continue;
                Files.createDirectories(t.getParent());
                Files.write(t, b);
            }
        }
        if (!Files.exists(to)) return;
        try (Stream<Path> s = Files.walk(to)) {
            for (Path t : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(t)) Files.delete(t);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
