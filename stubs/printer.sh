#!/usr/bin/env bash
# Stand-in for a printer, which this machine lacks: installs CUPS with Debian's PDF printer
# (cups-pdf), starts it and makes the PDF printer the default queue, so that CopyCat's Print
# buttons print each job to its own PDF file. Run as root.
set -e
OUT=/var/spool/cups-pdf/out
if [ ! -x /usr/lib/cups/backend/cups-pdf ] || ! command -v lpr >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq cups cups-bsd printer-driver-cups-pdf >/dev/null
fi
# Every job lands in one folder, whoever prints it, with its job number in the file name.
sed -i -e "s|^#\?Out .*|Out $OUT|" -e 's|^#\?Label .*|Label 1|' /etc/cups/cups-pdf.conf
mkdir -p "$OUT"
lpstat -r | grep -q "is running" || cupsd
for i in $(seq 30); do lpstat -r | grep -q "is running" && break; sleep 1; done
lpadmin -p PDF -E -v cups-pdf:/ -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
echo "PDF printer ready as the default queue: each job lands as a PDF file in $OUT"
