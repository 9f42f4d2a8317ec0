import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step run by Maven (exec-maven-plugin, Java 17 single-file launch) in initialize:
 * copies the source tree (arg 1) to the staged tree (arg 2) that kotlinc, kapt and javac compile,
 * leaving out the files that match a glob in the exclude list (arg 3; one pattern a line, relative to
 * the source tree, '#' starts a comment); a line '!glob' keeps what it matches. The last line that matches a
 * file decides, as in .gitignore. kotlin-maven-plugin has no excludes parameter.
 */
public class Stage {
    public static void main(String[] args) throws IOException {
        Path src = Path.of(args[0]), out = Path.of(args[1]);
        List<PathMatcher> rules = new ArrayList<>();
        List<Boolean> keep = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[2]))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            keep.add(line.startsWith("!"));
            rules.add(FileSystems.getDefault().getPathMatcher("glob:" + line.replaceFirst("^!", "")));
        }
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
        int copied = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                boolean leftOut = false;
                for (int i = 0; i < rules.size(); i++) if (rules.get(i).matches(rel)) leftOut = !keep.get(i);
                if (leftOut) { left++; continue; }
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                copied++;
            }
        }
        System.out.println("Stage: " + copied + " files staged, " + left + " left out by " + args[2]);
    }
}
